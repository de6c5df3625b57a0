package com.quiz.cdlpracticetest.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt question database, which ships in the assets and is copied to the app's
 * database path on first use.
 */
public class ExternalDatabaseHelper {

    private static final String DATABASE_NAME = "cdl.db";

    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    public void createDataBase() throws IOException {
        File file = context.getDatabasePath(DATABASE_NAME);
        if (file.exists())
            return;

        file.getParentFile().mkdirs();
        try (InputStream input = context.getAssets().open(DATABASE_NAME);
             OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = input.read(buffer)) > 0)
                output.write(buffer, 0, length);
        } catch (IOException e) {
            // A partial copy would otherwise be taken for the database from then on.
            file.delete();
            throw e;
        }
    }

    public SQLiteDatabase openDataBase() {
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    public void close() {
        if (database != null)
            database.close();
    }
}
