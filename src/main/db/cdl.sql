-- The question database. The build runs this through sqlite3 into the assets as cdl.db.
-- Sample rows: each text names its table and number. Every fifth question has two options, every
-- seventh three, the others four (NULL = none); question 1 has an image.

CREATE TEMP TABLE numbers AS
WITH RECURSIVE n(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM n WHERE n < 50) SELECT n FROM n;

CREATE TEMP TABLE question_rows AS
SELECT CAST(n AS INTEGER) AS _id,
       CASE WHEN n = 1 THEN 'sample_diagram' END AS image,
       'Option A' AS option_a,
       'Option B' AS option_b,
       CASE WHEN n % 5 <> 0 THEN 'Option C' END AS option_c,
       CASE WHEN n % 5 <> 0 AND n % 7 <> 0 THEN 'Option D' END AS option_d,
       substr('abcd', n % (CASE WHEN n % 5 = 0 THEN 2 WHEN n % 7 = 0 THEN 3 ELSE 4 END) + 1, 1) AS answer
FROM numbers;

CREATE TABLE general_knowledge_1 AS SELECT _id, 'general_knowledge_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_2 AS SELECT _id, 'general_knowledge_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_3 AS SELECT _id, 'general_knowledge_3 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_4 AS SELECT _id, 'general_knowledge_4 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_5 AS SELECT _id, 'general_knowledge_5 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_6 AS SELECT _id, 'general_knowledge_6 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_7 AS SELECT _id, 'general_knowledge_7 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE general_knowledge_8 AS SELECT _id, 'general_knowledge_8 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE hazmat_test_1 AS SELECT _id, 'hazmat_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE hazmat_test_2 AS SELECT _id, 'hazmat_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 30;
CREATE TABLE airbrakes_test_1 AS SELECT _id, 'airbrakes_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_2 AS SELECT _id, 'airbrakes_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_3 AS SELECT _id, 'airbrakes_test_3 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_4 AS SELECT _id, 'airbrakes_test_4 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_5 AS SELECT _id, 'airbrakes_test_5 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_6 AS SELECT _id, 'airbrakes_test_6 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_7 AS SELECT _id, 'airbrakes_test_7 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_8 AS SELECT _id, 'airbrakes_test_8 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_9 AS SELECT _id, 'airbrakes_test_9 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE airbrakes_test_10 AS SELECT _id, 'airbrakes_test_10 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE combination_vehicles_1 AS SELECT _id, 'combination_vehicles_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE combination_vehicles_2 AS SELECT _id, 'combination_vehicles_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 25;
CREATE TABLE double_test_1 AS SELECT _id, 'double_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE double_test_2 AS SELECT _id, 'double_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE passenger_test_1 AS SELECT _id, 'passenger_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE passenger_test_2 AS SELECT _id, 'passenger_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE pre_trip_test_1 AS SELECT _id, 'pre_trip_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE pre_trip_test_2 AS SELECT _id, 'pre_trip_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE bus_test_1 AS SELECT _id, 'bus_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE bus_test_2 AS SELECT _id, 'bus_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE tank_test_1 AS SELECT _id, 'tank_test_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE tank_test_2 AS SELECT _id, 'tank_test_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 20;
CREATE TABLE class_a_1 AS SELECT _id, 'class_a_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 45;
CREATE TABLE class_a_2 AS SELECT _id, 'class_a_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 45;
CREATE TABLE class_a_3 AS SELECT _id, 'class_a_3 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 45;
CREATE TABLE class_b_1 AS SELECT _id, 'class_b_1 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 50;
CREATE TABLE class_b_2 AS SELECT _id, 'class_b_2 question ' || _id AS question, image, option_a, option_b, option_c, option_d, answer FROM question_rows WHERE _id <= 50;

CREATE TABLE airbrakes_flashcards_1 AS SELECT n AS _id, 'airbrakes_flashcards_1 card ' || n AS question, 'Answer to airbrakes_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 25;
CREATE TABLE airbrakes_flashcards_2 AS SELECT n AS _id, 'airbrakes_flashcards_2 card ' || n AS question, 'Answer to airbrakes_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 25;
CREATE TABLE combination_vehicles_flashcards_1 AS SELECT n AS _id, 'combination_vehicles_flashcards_1 card ' || n AS question, 'Answer to combination_vehicles_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE combination_vehicles_flashcards_2 AS SELECT n AS _id, 'combination_vehicles_flashcards_2 card ' || n AS question, 'Answer to combination_vehicles_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE double_flashcards_1 AS SELECT n AS _id, 'double_flashcards_1 card ' || n AS question, 'Answer to double_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE double_flashcards_2 AS SELECT n AS _id, 'double_flashcards_2 card ' || n AS question, 'Answer to double_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE hazmat_flashcards_1 AS SELECT n AS _id, 'hazmat_flashcards_1 card ' || n AS question, 'Answer to hazmat_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE hazmat_flashcards_2 AS SELECT n AS _id, 'hazmat_flashcards_2 card ' || n AS question, 'Answer to hazmat_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE passenger_flashcards_1 AS SELECT n AS _id, 'passenger_flashcards_1 card ' || n AS question, 'Answer to passenger_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE passenger_flashcards_2 AS SELECT n AS _id, 'passenger_flashcards_2 card ' || n AS question, 'Answer to passenger_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE pre_trip_flashcards_1 AS SELECT n AS _id, 'pre_trip_flashcards_1 card ' || n AS question, 'Answer to pre_trip_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE pre_trip_flashcards_2 AS SELECT n AS _id, 'pre_trip_flashcards_2 card ' || n AS question, 'Answer to pre_trip_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE bus_flashcards_1 AS SELECT n AS _id, 'bus_flashcards_1 card ' || n AS question, 'Answer to bus_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE bus_flashcards_2 AS SELECT n AS _id, 'bus_flashcards_2 card ' || n AS question, 'Answer to bus_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE tank_flashcards_1 AS SELECT n AS _id, 'tank_flashcards_1 card ' || n AS question, 'Answer to tank_flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE tank_flashcards_2 AS SELECT n AS _id, 'tank_flashcards_2 card ' || n AS question, 'Answer to tank_flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_1 AS SELECT n AS _id, 'flashcards_1 card ' || n AS question, 'Answer to flashcards_1 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_2 AS SELECT n AS _id, 'flashcards_2 card ' || n AS question, 'Answer to flashcards_2 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_3 AS SELECT n AS _id, 'flashcards_3 card ' || n AS question, 'Answer to flashcards_3 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_4 AS SELECT n AS _id, 'flashcards_4 card ' || n AS question, 'Answer to flashcards_4 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_5 AS SELECT n AS _id, 'flashcards_5 card ' || n AS question, 'Answer to flashcards_5 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_6 AS SELECT n AS _id, 'flashcards_6 card ' || n AS question, 'Answer to flashcards_6 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_7 AS SELECT n AS _id, 'flashcards_7 card ' || n AS question, 'Answer to flashcards_7 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_8 AS SELECT n AS _id, 'flashcards_8 card ' || n AS question, 'Answer to flashcards_8 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_9 AS SELECT n AS _id, 'flashcards_9 card ' || n AS question, 'Answer to flashcards_9 card ' || n AS answer FROM numbers WHERE n <= 20;
CREATE TABLE flashcards_10 AS SELECT n AS _id, 'flashcards_10 card ' || n AS question, 'Answer to flashcards_10 card ' || n AS answer FROM numbers WHERE n <= 20;

CREATE TABLE study_guide (filename TEXT, content TEXT);
INSERT INTO study_guide VALUES ('study_guide', '<html><body><h1>CDL Study Guide</h1><p>Sample study guide page.</p></body></html>');
