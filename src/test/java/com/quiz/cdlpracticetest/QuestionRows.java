package com.quiz.cdlpracticetest;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Reads the database row behind a shown question, whose text names its table. */
final class QuestionRows {

    /** Returns the columns of the row whose question is the given text, e.g. "class_a_1 question 7". */
    static String[] row(Context context, String question) {
        String table = question.substring(0, question.indexOf(' '));
        SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath("cdl.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = database.rawQuery("select * from " + table + " where question = ?", new String[]{question})) {
            cursor.moveToFirst();
            String[] row = new String[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++)
                row[i] = cursor.getString(i);
            return row;
        } finally {
            database.close();
        }
    }
}
