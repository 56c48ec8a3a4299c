/*
 * Renames the server ids of reference rows in a local Room database as it moves from schema 58 to
 * 59, mapping each listed old id to its new one. migrate logs a breadcrumb and then calls sixteen
 * per-table methods in a fixed order. Each of those methods builds a list of IdMigrationData pairs
 * and passes every pair to migrateIds. migrateIds updates serverId, or deletes the old row when
 * that update raises a constraint exception. Five of the methods also rewrite the old id inside id
 * lists stored as text in other tables, so stored references follow the rename. The database
 * handle passed through every call is the only shared state.
 */
package io.mbody360.tracker.db.migration.legacy

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.sqlcipher.database.SQLiteConstraintException

/**
 * Migration from version 58 to 59 that replaces old server ids of reference data with new ones
 */
@Suppress("ktlint:standard:class-naming")
class Migration58to59 : Migration(58, 59) {
    /**
     * Pairs an id to be retired with the id that replaces it. Each per-table method applies its
     * pairs strictly in list order. Nothing checks that the two ids differ or that a new id
     * appears in only one pair, so such cases are settled by the SQL in migrateIds alone.
     */
    data class IdMigrationData(
        val oldId: String,
        val newId: String,
    )

    /**
     * Moves every row of tableName whose serverId is oldId over to newId. Both ids and the table
     * name are spliced into the SQL text as literals, so each must be free of single quotes for
     * the statement to parse. The callers pass only fixed hex-and-dash ids and constant table
     * names. When no row holds oldId, the update matches nothing, no exception is raised and the
     * table is left as it was.
     */
    private fun migrateIds(
        database: SupportSQLiteDatabase,
        oldId: String,
        newId: String,
        tableName: String,
    ) {
        /**
         * A constraint failure makes SQLite abort only this UPDATE statement and undo its partial
         * changes, so no row is left half renamed when the delete runs. Only net.sqlcipher's
         * SQLiteConstraintException is caught. Any other exception propagates out of migrateIds
         * and then out of migrate, and the remaining pairs and steps are skipped.
         */
        try {
            // Example: with one row whose serverId is the old id and no row holding the new id,
            // that row ends up with the new id and keeps all its other columns. When oldId equals
            // newId, the row is rewritten to its own value and stays as it was.
            database.execSQL(
                "UPDATE $tableName SET serverId = '$newId' WHERE serverId = '$oldId';",
            )
        } catch (e: SQLiteConstraintException) {
            // If the new ID already exists, the row with the old ID is dropped instead
            database.execSQL(
                "DELETE FROM $tableName WHERE serverId = '$oldId';",
            )
        }
    }

    /**
     * Migrate EMBBodyParameter and the body parameter csv of EMBPlan
     */
    private fun migrateBodyParameter(database: SupportSQLiteDatabase) {
        // The list is built anew on each call and holds eight body parameter pairs. Each pair is
        // applied first to EMBBodyParameter and then to the id list that EMBPlan keeps as text in
        // csvBodyParameterIdsToTrack.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "6c45a5d8-6c89-4f47-8140-48b942400171",
                    newId = "63ab9a26-dba4-45c7-8596-729a405e9cec",
                ),
                IdMigrationData(
                    oldId = "a8018ec5-c7e4-4065-beca-ca3e11454b32",
                    newId = "64796636-4555-4f9e-baf2-cb8b4efec338",
                ),
                IdMigrationData(
                    oldId = "236403d9-7bc0-4672-8a1a-53b26471040c",
                    newId = "68d8b5ba-cfd3-4d1a-ba9d-95c3bf72c1bd",
                ),
                IdMigrationData(
                    oldId = "17fe5ed1-43df-4663-bff4-c4e89b8feb0c",
                    newId = "7e5c97a6-f01d-48d9-bda5-b130e204d482",
                ),
                IdMigrationData(
                    oldId = "2d7eb374-9dc3-4082-b281-609907cd2c87",
                    newId = "868a5d4d-131a-4e87-a935-988b6869d0fd",
                ),
                IdMigrationData(
                    oldId = "76d92840-e54e-4be6-8e6b-d0ac89873be9",
                    newId = "f216525e-c6e5-4460-a82f-abaa98d383ca",
                ),
                IdMigrationData(
                    oldId = "f2d4f2f6-34ba-4ac9-a305-d6faf392bca3",
                    newId = "b6899aef-d1a3-4be2-a927-cf3d730eb72b",
                ),
                IdMigrationData(
                    oldId = "233327dc-4798-4560-940b-ce021150789b",
                    newId = "d5e2c6a1-7987-460c-8924-0e53dbb6706a",
                ),
            )

        // Each pair is finished in both places before the next pair starts. The order of pairs
        // would only matter if one pair's new id were another pair's old id, and none of these
        // eight are.
        idMigrations.forEach {
            // If EMBBodyParameter already has a row with the new id and the rename raises a
            // constraint exception, the old row is deleted instead. The plan text below still
            // switches to the new id in either case.
            migrateIds(database, it.oldId, it.newId, "EMBBodyParameter")

            // REPLACE swaps every occurrence of the old id in the text and leaves the rest
            // untouched, so 'x,<old>,y' becomes 'x,<new>,y'. The LIKE filter only narrows which
            // rows are written. SQLite's LIKE ignores ASCII case but REPLACE does not, so a row
            // matched only through different casing is written back unchanged. A list that already
            // held the new id keeps both copies, because nothing removes duplicates.
            database.execSQL(
                """
                UPDATE EMBPlan 
                SET csvBodyParameterIdsToTrack = REPLACE(csvBodyParameterIdsToTrack, '${it.oldId}', '${it.newId}') 
                WHERE csvBodyParameterIdsToTrack LIKE '%${it.oldId}%';
                """.trimIndent(),
            )
        }
    }

    /**
     * Migrate EMBConditionCategory
     */
    private fun migrateConditionCategories(database: SupportSQLiteDatabase) {
        // Two category pairs, applied to EMBConditionCategory alone. No text column in another
        // table is patched for these ids in this migration.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "37509a50-da3b-413f-8783-e5848eafa573",
                    newId = "678b9040-217a-4533-b5fb-bc5ddb1fa0f7",
                ),
                IdMigrationData(
                    oldId = "9f481b1b-0ca3-4864-b92e-6f7947098c1d",
                    newId = "82da4799-f480-419f-a7be-0ef926da2463",
                ),
            )

        // The pairs run in list order, each as its own UPDATE, with a DELETE in its place only
        // when that UPDATE raises a constraint exception.
        idMigrations.forEach {
            // When the new id is already taken in EMBConditionCategory, the row with the old id is
            // deleted, which leaves one row holding the new id.
            migrateIds(database, it.oldId, it.newId, "EMBConditionCategory")
        }
    }

    /**
     * Migrate EMBCondition
     */
    private fun migrateConditions(database: SupportSQLiteDatabase) {
        // Nineteen condition pairs. Each pair renames the EMBCondition row and then the same id
        // inside EMBPlan's csvCondtionIdsToTrack column.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "e6e00247-b976-4774-8d76-47bf71be419a",
                    newId = "099d269a-d336-4052-985e-c5dde19b4bab",
                ),
                IdMigrationData(
                    oldId = "c1a42c32-e6e0-493a-94d7-c4066c8cc60b",
                    newId = "12a0c5df-f47d-4488-a1c4-2de99d01401a",
                ),
                IdMigrationData(
                    oldId = "b831ea70-a2da-4433-b681-459aaf89258f",
                    newId = "1f9a041d-0508-49ec-a74d-373512adc025",
                ),
                IdMigrationData(
                    oldId = "1de7caf1-2251-4f9f-ad85-04bda07559ca",
                    newId = "21a24a95-da85-48af-b96a-e05059b3cf26",
                ),
                IdMigrationData(
                    oldId = "cce877d6-3935-4f24-afc0-c1e1fbf941f7",
                    newId = "2dd1cc8e-ddfd-412a-a0bf-1db71bc2e29c",
                ),
                IdMigrationData(
                    oldId = "32620d37-88eb-4233-b72a-56e37e7beff5",
                    newId = "6631883d-736f-46df-8cfc-bc0c555234a2",
                ),
                IdMigrationData(
                    oldId = "d795c26a-35e4-41d0-bdff-0d831f2197c8",
                    newId = "6d0b15c3-6452-477b-b7cc-878f884f703a",
                ),
                IdMigrationData(
                    oldId = "f5394254-69a7-4858-8478-25bd6a987086",
                    newId = "8217280b-5a55-4cb9-a5b6-770437ae68db",
                ),
                IdMigrationData(
                    oldId = "3d1a4fb7-9f7d-4a00-804f-96105e979986",
                    newId = "a2cd505a-ffb1-4fb2-a296-29369ed804ac",
                ),
                IdMigrationData(
                    oldId = "ea24f940-cba2-46dc-b4c6-25944e36a41f",
                    newId = "b6c94bf3-86cb-4b77-a53d-4b20a0da498a",
                ),
                IdMigrationData(
                    oldId = "96369b11-a0ca-4641-8d20-41f3fd6ecf95",
                    newId = "b7eed93e-82b0-497c-b2fb-d7758f4da0c3",
                ),
                IdMigrationData(
                    oldId = "1424ffd1-96e2-447a-b0fe-f9eac6536e03",
                    newId = "c1c66463-3af7-4079-8082-74e6c8e71c25",
                ),
                IdMigrationData(
                    oldId = "5efe9fec-6a27-4cc8-910e-db1524a909d1",
                    newId = "c467331a-56d8-4ee1-9531-c0b562628603",
                ),
                IdMigrationData(
                    oldId = "b45c5f97-4a67-4599-b5d8-eb623689953e",
                    newId = "cf18d5b6-1eea-4527-b50b-63b0bcf8a3f2",
                ),
                IdMigrationData(
                    oldId = "f8e03a08-44ff-4877-abf3-7a54c6dc734b",
                    newId = "d781d73b-2e5f-4090-955d-dab717afc295",
                ),
                IdMigrationData(
                    oldId = "d006cf00-ff5b-4a61-bd72-bcbbece0777e",
                    newId = "da57f81a-185a-445f-a811-9e5d3462feeb",
                ),
                IdMigrationData(
                    oldId = "46f9a76b-2b1a-49e6-8172-e527c4859930",
                    newId = "db1cdb58-8276-491d-90ed-18eb2cf90d08",
                ),
                IdMigrationData(
                    oldId = "d53df2bb-bd44-404e-9d0e-e0c84eaf5b7b",
                    newId = "de145056-6225-434f-b152-837857036a73",
                ),
                IdMigrationData(
                    oldId = "b079e5f3-26f8-4ec9-a37c-4a73ea1ff022",
                    newId = "fc8f406d-8247-4b05-ac22-5e3b06473848",
                ),
            )

        // Both statements for a pair run before the next pair begins. As a result, a single
        // EMBPlan row can be rewritten several times in one pass, once for each old id its text
        // contains.
        idMigrations.forEach {
            // A condition row whose new id already exists is removed here rather than renamed. The
            // plan patch that follows still points the text at the new id.
            migrateIds(database, it.oldId, it.newId, "EMBCondition")

            // This is the same substitution as for body parameters, on a different EMBPlan column.
            // Matching is by substring rather than by list element, so whatever separator the
            // column uses plays no part. A column holding none of the old ids fails the LIKE test
            // and is not written.
            database.execSQL(
                """
                    UPDATE EMBPlan 
                    SET csvCondtionIdsToTrack = REPLACE(csvCondtionIdsToTrack, '${it.oldId}', '${it.newId}') 
                    WHERE csvCondtionIdsToTrack LIKE '%${it.oldId}%';
                """.trimIndent(),
            )
        }
    }

    /**
     * Migrate EMBExerciseCategory
     */
    private fun migrateExerciseCategories(database: SupportSQLiteDatabase) {
        // A single exercise category pair, so the loop below runs once.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "40d1cb4e-2757-4fd8-972c-c4418f73d03d",
                    newId = "9d443049-5475-41ff-a3de-8f23cea69dd8",
                ),
            )

        // No text column refers to this id in this migration, so only the table row is changed.
        idMigrations.forEach {
            // At most two statements run here: the UPDATE, plus a DELETE if the UPDATE raises a
            // constraint exception.
            migrateIds(database, it.oldId, it.newId, "EMBExerciseCategory")
        }
    }

    /**
     * Migrate EMBExercise
     */
    private fun migrateExercises(database: SupportSQLiteDatabase) {
        // Ten exercise pairs, applied to EMBExercise alone. No other table is patched for them.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "b00f6e81-0375-46c6-83e8-e490e14b9362",
                    newId = "1aa38da4-1c77-422e-9431-bdd75a434a5a",
                ),
                IdMigrationData(
                    oldId = "52711a09-83d8-45ab-a97e-3cb195ac3525",
                    newId = "3be74eeb-b12b-4f5b-921f-6b140a9c3162",
                ),
                IdMigrationData(
                    oldId = "95e235cb-7df8-4034-9dcb-09365c069a82",
                    newId = "551c3353-95b1-4d85-917e-748a96e53eff",
                ),
                IdMigrationData(
                    oldId = "5d5e3b67-a735-4578-a56c-184ccebefd6e",
                    newId = "5c9dc7a2-0599-46d2-9981-e89bcf18af84",
                ),
                IdMigrationData(
                    oldId = "25055e95-69b9-41f2-9dd3-929b997bc628",
                    newId = "79212fa4-f4be-4952-85e1-bba413fb595b",
                ),
                IdMigrationData(
                    oldId = "3f7beb50-ce51-4f1e-aa59-17683752a35a",
                    newId = "8aa31bd8-767b-4765-bc71-71aa7f64d81a",
                ),
                IdMigrationData(
                    oldId = "285016d2-bd65-48bf-9708-38eb07bd184e",
                    newId = "96442a69-9d8f-44b3-ba0f-4cfa2ec6c0e5",
                ),
                IdMigrationData(
                    oldId = "c4977049-f436-42d9-8a17-6f89825b30fe",
                    newId = "a0ad22a7-4ef0-4399-99c1-001ee8fb534a",
                ),
                IdMigrationData(
                    oldId = "032dff43-4c29-4c66-a399-d84e65a99996",
                    newId = "a25af100-089d-48c8-b820-a8b2b37a2ae4",
                ),
                IdMigrationData(
                    oldId = "e354b9be-0a1f-4216-a871-46452d13d935",
                    newId = "a6ea6fcf-491e-4a76-b899-8b40f4079337",
                ),
            )

        // Each pair costs one UPDATE, plus one DELETE only when that UPDATE raises a constraint
        // exception. Ten pairs therefore run between ten and twenty statements.
        idMigrations.forEach {
            // A missing old id makes its UPDATE match no rows, so that pair leaves the table
            // unchanged.
            migrateIds(database, it.oldId, it.newId, "EMBExercise")
        }
    }

    /**
     * Migrate EMBGender
     */
    private fun migrateGender(database: SupportSQLiteDatabase) {
        // Four gender pairs, applied to EMBGender alone.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "e62e2ab6-6148-486e-bd64-49a53e436d12",
                    newId = "6a8b52df-87f8-4ec2-843a-ec3210e37d91",
                ),
                IdMigrationData(
                    oldId = "77488333-d138-477d-91f8-37e16c0fa923",
                    newId = "737f3478-d6f5-4894-9bec-d7ab1f751cca",
                ),
                IdMigrationData(
                    oldId = "381975f5-0780-40ba-9101-0542155d2ff5",
                    newId = "f4737701-ceb3-49fc-8722-78c97b04e254",
                ),
                IdMigrationData(
                    oldId = "7a503cef-8332-11eb-bd80-c44718a0da66",
                    newId = "95ee974a-8296-11eb-8d0b-04d524318c2c",
                ),
            )

        // The pairs are independent of one another, since no new id in this list reappears as an
        // old id.
        idMigrations.forEach {
            // When a gender row with the new id already exists, the row with the old id is dropped
            // instead of renamed.
            migrateIds(database, it.oldId, it.newId, "EMBGender")
        }
    }

    /**
     * Migrate EMBGoalType
     */
    private fun migrateGoalTypes(database: SupportSQLiteDatabase) {
        // Six goal type pairs for EMBGoalType. No text list refers to these ids in this migration.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "70d6a7fd-cb24-4f3c-b12a-b8d1759e8aa7",
                    newId = "015617a4-ebe6-44ad-a732-a58629015479",
                ),
                IdMigrationData(
                    oldId = "9a5dc145-d016-4230-9d4e-54a9c30bc59a",
                    newId = "13becdf2-10c6-40be-9a5d-fdea25762446",
                ),
                IdMigrationData(
                    oldId = "bc586e69-72c8-11ea-a22c-7dd6b91c5e87",
                    newId = "5a4cf954-688b-11ea-974e-ab32f7426123",
                ),
                IdMigrationData(
                    oldId = "bd4a5e84-7d16-4f38-b681-6d6934e365e5",
                    newId = "9cfda77c-8d2b-4507-9018-538eebe2b6a5",
                ),
                IdMigrationData(
                    oldId = "6dba3849-479a-4bd8-9d76-da13ec95ae88",
                    newId = "b04ba119-6fff-48ed-b53c-e7f3512518a6",
                ),
                IdMigrationData(
                    oldId = "871660f2-df8f-4a78-b13f-ead66fbb61d6",
                    newId = "eafcf4e1-05a6-4f71-b91a-bf584c7a0e7e",
                ),
            )

        // Each pair runs in list order through migrateIds on its own.
        idMigrations.forEach {
            // The table name is a constant, so the delete fallback in migrateIds can only remove
            // EMBGoalType rows here.
            migrateIds(database, it.oldId, it.newId, "EMBGoalType")
        }
    }

    /**
     * Migrate EMBMeal
     */
    private fun migrateMeals(database: SupportSQLiteDatabase) {
        // Eleven meal pairs. Each pair renames the EMBMeal row and then the id inside
        // EMBPlanDaySupplement.csvMeals.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "538142c1-1c8d-4da3-b3c3-3713fda19a55",
                    newId = "0d23aa7f-1e89-4b9b-a143-a544a630b870",
                ),
                IdMigrationData(
                    oldId = "ab494e26-51ac-11eb-bd5e-47961cc68e74",
                    newId = "1a85a19a-511d-11eb-97c3-bb90a174628f",
                ),
                IdMigrationData(
                    oldId = "8d8f287c-f1e0-4617-9659-8100ed9fc832",
                    newId = "1f792aa7-62fc-4d2e-9f5e-43320dc81168",
                ),
                IdMigrationData(
                    oldId = "47252b14-408e-41a5-a8d0-f048ce12423e",
                    newId = "250cf8d6-44fd-4925-a5b9-2b0abff0b3d5",
                ),
                IdMigrationData(
                    oldId = "0f255bed-2270-4eb9-acf4-a95dab9ca1bd",
                    newId = "3442010b-a221-4bac-93f7-c038e926e45b",
                ),
                IdMigrationData(
                    oldId = "8b157a43-20a7-4428-a178-36e037402cd6",
                    newId = "8381d036-9142-4abd-8d4e-8ed6f2537d00",
                ),
                IdMigrationData(
                    oldId = "1ff56778-d0e2-4556-824d-6152a2add7a2",
                    newId = "c4243770-e75a-47b6-aae9-9371c7164f1e",
                ),
                IdMigrationData(
                    oldId = "a551d1ed-7c1b-484d-b369-240c91d3164c",
                    newId = "e044c11f-31b4-4428-95b1-79c8f5e7868f",
                ),
                IdMigrationData(
                    oldId = "91434d18-e0e5-47ad-8c08-5f23e1ec21db",
                    newId = "e8327fc8-e05b-4de6-8ec3-731d73ff48eb",
                ),
                IdMigrationData(
                    oldId = "133dbc30-4b86-4f6b-a678-e0da2c7915a6",
                    newId = "fa3a69be-cc97-4735-9666-d1a5fe7b1671",
                ),
                IdMigrationData(
                    oldId = "b2117628-6e76-42ff-9feb-74bbfc7d41f3",
                    newId = "fff03258-c086-4a20-b46b-61262c35f799",
                ),
            )

        // For each pair, the meal row is renamed before the supplement text is patched. Both steps
        // finish before the next pair starts.
        idMigrations.forEach {
            // If the new meal id is already taken and the rename raises a constraint exception,
            // the old meal row is deleted. The supplement text is still rewritten to the new id.
            migrateIds(database, it.oldId, it.newId, "EMBMeal")

            // LIKE sits on its own line here, which changes nothing in the SQL. trimIndent strips
            // only the common leading indent and keeps line breaks, and SQLite treats those as
            // whitespace. As elsewhere, REPLACE rewrites every occurrence, so a csvMeals value
            // naming both the old and new id ends up naming the new id twice.
            database.execSQL(
                """
                    UPDATE EMBPlanDaySupplement 
                    SET csvMeals = REPLACE(csvMeals, '${it.oldId}', '${it.newId}') 
                    WHERE csvMeals 
                    LIKE '%${it.oldId}%';
                """.trimIndent(),
            )
        }
    }

    /**
     * Migrate EMBNoteSection
     */
    private fun migrateNoteSections(database: SupportSQLiteDatabase) {
        // Six note section pairs for EMBNoteSection, with no text columns patched.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "a4676d19-43eb-4604-8b63-bb61a2d12e76",
                    newId = "5c38a3cc-d06b-4f8f-94cc-2f152d1db05f",
                ),
                IdMigrationData(
                    oldId = "57342804-78f4-4fa7-8a0d-40b76199e5be",
                    newId = "7cdc67b4-dfea-4743-b9e3-2cd30057d224",
                ),
                IdMigrationData(
                    oldId = "c9a3cbf7-c7de-4a55-8c52-11ce069f6385",
                    newId = "ac0909dd-dc2c-423b-990c-89aa149fe814",
                ),
                IdMigrationData(
                    oldId = "f5dd347d-4a1a-4a03-ab23-a4f62d19e1fb",
                    newId = "c6e105a8-e144-48e8-977b-7a18ac53a774",
                ),
                IdMigrationData(
                    oldId = "839333a5-5564-41ec-bcbe-127cc184efc1",
                    newId = "c7f692bf-ceaa-45db-9751-11eef77fbbe1",
                ),
                IdMigrationData(
                    oldId = "b1872c46-2c8d-4624-a285-fa1024ad5733",
                    newId = "dfaffe03-b0a6-4e3c-a459-d32248c1b8b9",
                ),
            )

        // Pairs are applied in list order, one UPDATE each.
        idMigrations.forEach {
            // A note section row whose new id already exists is deleted rather than renamed.
            migrateIds(database, it.oldId, it.newId, "EMBNoteSection")
        }
    }

    /**
     * Migrate EMBRecipeCategory
     */
    private fun migrateRecipeCategories(database: SupportSQLiteDatabase) {
        // Nine recipe category pairs for EMBRecipeCategory.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "ada20829-578d-412d-bf6a-1fb81dfb592e",
                    newId = "143f5558-cea6-4b9e-b1c7-4bbb12c6c2b3",
                ),
                IdMigrationData(
                    oldId = "e9bc1eb7-e7a4-48d4-a27a-589d5b350807",
                    newId = "59bd4368-be2a-4132-a0c4-4a04867837b8",
                ),
                IdMigrationData(
                    oldId = "1da3e1c6-ca86-4c08-acaa-7bf01cc6a457",
                    newId = "5f34eaf7-ce31-4ec3-8e6e-72c6762c645c",
                ),
                IdMigrationData(
                    oldId = "b48f808a-4355-41d8-ae93-bd0e97b8dc03",
                    newId = "795e8868-a1f6-4280-ad1c-677a865abf31",
                ),
                IdMigrationData(
                    oldId = "76348b66-2439-4052-9d91-499de7299833",
                    newId = "a852f7f2-d4a4-43a4-a2a7-a2ddea45ed15",
                ),
                IdMigrationData(
                    oldId = "91879ff8-c723-4ac2-b554-fde1f8aa4306",
                    newId = "bd684148-5f49-48af-8485-595b9bf3e33b",
                ),
                IdMigrationData(
                    oldId = "e005e73a-a942-45bb-a7a1-02afe8667009",
                    newId = "d8b5e75c-6a09-45e0-aad3-ba8a709ef6d3",
                ),
                IdMigrationData(
                    oldId = "fc857dd3-1a21-4a75-b4c0-0ce77d312192",
                    newId = "f392b291-9648-48b2-af05-f12c2437b97e",
                ),
                IdMigrationData(
                    oldId = "8823da41-5121-11ec-beda-60dd3674a4d9",
                    newId = "f9c08a2f-511b-11ec-9dbe-706ed6e70664",
                ),
            )

        // Each pair is handled by a single call to migrateIds. Nothing else in this step reads or
        // writes the database.
        idMigrations.forEach {
            // A recipe category row holding the old id is either renamed or, if the UPDATE raises
            // a constraint exception, deleted.
            migrateIds(database, it.oldId, it.newId, "EMBRecipeCategory")
        }
    }

    /**
     * Migrate EMBSleepQuality
     */
    private fun migrateSleepQuality(database: SupportSQLiteDatabase) {
        // Five sleep quality pairs for EMBSleepQuality.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "e63e5343-a81c-494c-b8a5-aa30cd3197e1",
                    newId = "185c5eb6-4dcb-4a99-bb32-e4c7a9bb168e",
                ),
                IdMigrationData(
                    oldId = "10e9d00c-e876-4aba-bcb1-bc4f9a1c021d",
                    newId = "1f7568ed-6f81-4901-91e1-679ab3eca510",
                ),
                IdMigrationData(
                    oldId = "ee22e63c-8711-438d-9cc9-28e91a74f8f1",
                    newId = "cd282d59-3224-42fe-88d0-9c1186d13554",
                ),
                IdMigrationData(
                    oldId = "f7d3628d-10f7-4834-b815-c995786eba53",
                    newId = "cdc517d9-f7e6-4602-b689-9eb2e5c7bd7e",
                ),
                IdMigrationData(
                    oldId = "4ed4c739-f0e7-42a8-b829-a444fb1617c4",
                    newId = "f448dacf-3a66-46e9-8e52-b593f06a73cc",
                ),
            )

        // The pairs share no ids with one another, so their order does not change the outcome.
        idMigrations.forEach {
            // Only EMBSleepQuality is written; no text lists refer to these ids in this migration.
            migrateIds(database, it.oldId, it.newId, "EMBSleepQuality")
        }
    }

    /**
     * Migrate EMBStoolQuality
     */
    private fun migrateStoolQuality(database: SupportSQLiteDatabase) {
        // Seven stool quality pairs. Each pair renames the EMBStoolQuality row and then the id
        // inside EMBEliminationDayEntry.csvStoolQualityTypesIds.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "be8fad82-afc8-48e1-8cc3-d13973a174f1",
                    newId = "5a73e5d2-7112-41b0-ad56-670d7482bcaa",
                ),
                IdMigrationData(
                    oldId = "d9f8da50-bad6-48c1-9fec-4d4085449301",
                    newId = "7239135c-af2b-47eb-9cb8-f8a345669858",
                ),
                IdMigrationData(
                    oldId = "fca0afee-dfec-461b-aa54-e687ab6407ce",
                    newId = "bfe80dba-dcea-47d6-81b6-c403a951ef67",
                ),
                IdMigrationData(
                    oldId = "c4352889-6427-4ac7-a9cb-fe833c02c4d6",
                    newId = "cbd16945-6d0c-4422-ad30-66d881fa96d1",
                ),
                IdMigrationData(
                    oldId = "7ddaec43-05cf-436c-be4d-def7f156f633",
                    newId = "cf605386-8fe7-4877-8373-d5130202efac",
                ),
                IdMigrationData(
                    oldId = "4272f7c0-9799-45c3-9307-da32647e9722",
                    newId = "f4b793d9-ccf5-49eb-9b95-7bbc56a24838",
                ),
                IdMigrationData(
                    oldId = "0818fb76-25bb-40b9-828c-98b50a3617e2",
                    newId = "fde2c8b1-1082-47ac-a7aa-9d47078f7fc8",
                ),
            )

        // Both statements for a pair finish before the next pair starts. A day entry listing three
        // old ids is therefore rewritten three times, once per matching pair.
        idMigrations.forEach {
            // If the new id is already present and the UPDATE raises a constraint exception, the
            // old stool quality row is deleted. Entries that listed the old id are still switched
            // to the new one just below.
            migrateIds(database, it.oldId, it.newId, "EMBStoolQuality")

            // REPLACE rewrites every occurrence of the old id in the text, so 'a,<old>' becomes
            // 'a,<new>'. Rows whose text lacks the old id fail the LIKE test and are left
            // untouched.
            database.execSQL(
                """
                    UPDATE EMBEliminationDayEntry 
                    SET csvStoolQualityTypesIds = REPLACE(csvStoolQualityTypesIds, '${it.oldId}', '${it.newId}') 
                    WHERE csvStoolQualityTypesIds LIKE '%${it.oldId}%';
                """.trimIndent(),
            )
        }
    }

    /**
     * Migrate EMBMedicationDeliveryMethod
     */
    private fun migrateMedicationDeliveryMethod(database: SupportSQLiteDatabase) {
        // Eight pairs for EMBMedicationDeliveryMethod, with no text columns patched.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "73c4f197-1ac1-4b6a-a357-3ef8afc6fce1",
                    newId = "26202463-6a6f-4528-97ee-78ade0fae97d",
                ),
                IdMigrationData(
                    oldId = "1dacbb06-335e-4bfe-bc72-31354a810268",
                    newId = "691ed83d-4a7b-4ef9-9e39-a993137730b7",
                ),
                IdMigrationData(
                    oldId = "f1a081b9-f35b-4c99-b2f4-b762d686df28",
                    newId = "7a3db2b1-5730-44b7-a80e-415d7b41e9e6",
                ),
                IdMigrationData(
                    oldId = "6b1e5f23-408b-446a-a2f8-44e73dda1f85",
                    newId = "c914922c-f3cb-4bd6-b26b-4ceecb1afd11",
                ),
                IdMigrationData(
                    oldId = "af744013-902f-4884-ac48-8e38438efad2",
                    newId = "ca7c26be-d689-498f-a434-4a3be0c5b882",
                ),
                IdMigrationData(
                    oldId = "985c65bd-2f49-4241-8b41-a4e33fac5867",
                    newId = "dbaa0678-a9ff-4af2-8305-11652b917821",
                ),
                IdMigrationData(
                    oldId = "50ca70b2-b108-4781-8260-ec79855b6b73",
                    newId = "ef17eec9-46af-4f34-b40b-08f28c1fc244",
                ),
                IdMigrationData(
                    oldId = "b1feef73-65f2-42a9-b21c-ccd184a392c8",
                    newId = "f9d8fb13-3799-4fb9-97ae-cbbed01e09ec",
                ),
            )

        // Pairs run in list order, each through migrateIds.
        idMigrations.forEach {
            // The table name is fixed, so this loop can write only to EMBMedicationDeliveryMethod.
            migrateIds(database, it.oldId, it.newId, "EMBMedicationDeliveryMethod")
        }
    }

    /**
     * Migrate EMBRecommendedMedication
     */
    private fun migrateRecommendedMedication(database: SupportSQLiteDatabase) {
        // The same eight old and new id pairs as the delivery-method list, applied here to
        // EMBRecommendedMedication. Each table is updated on its own, so whether an id is found in
        // one table has no effect on the other.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "73c4f197-1ac1-4b6a-a357-3ef8afc6fce1",
                    newId = "26202463-6a6f-4528-97ee-78ade0fae97d",
                ),
                IdMigrationData(
                    oldId = "1dacbb06-335e-4bfe-bc72-31354a810268",
                    newId = "691ed83d-4a7b-4ef9-9e39-a993137730b7",
                ),
                IdMigrationData(
                    oldId = "f1a081b9-f35b-4c99-b2f4-b762d686df28",
                    newId = "7a3db2b1-5730-44b7-a80e-415d7b41e9e6",
                ),
                IdMigrationData(
                    oldId = "6b1e5f23-408b-446a-a2f8-44e73dda1f85",
                    newId = "c914922c-f3cb-4bd6-b26b-4ceecb1afd11",
                ),
                IdMigrationData(
                    oldId = "af744013-902f-4884-ac48-8e38438efad2",
                    newId = "ca7c26be-d689-498f-a434-4a3be0c5b882",
                ),
                IdMigrationData(
                    oldId = "985c65bd-2f49-4241-8b41-a4e33fac5867",
                    newId = "dbaa0678-a9ff-4af2-8305-11652b917821",
                ),
                IdMigrationData(
                    oldId = "50ca70b2-b108-4781-8260-ec79855b6b73",
                    newId = "ef17eec9-46af-4f34-b40b-08f28c1fc244",
                ),
                IdMigrationData(
                    oldId = "b1feef73-65f2-42a9-b21c-ccd184a392c8",
                    newId = "f9d8fb13-3799-4fb9-97ae-cbbed01e09ec",
                ),
            )

        // Each pair runs as one UPDATE, with a DELETE only if that UPDATE raises a constraint
        // exception.
        idMigrations.forEach {
            // A missing old id leaves EMBRecommendedMedication unchanged for that pair.
            migrateIds(database, it.oldId, it.newId, "EMBRecommendedMedication")
        }
    }

    /**
     * Migrate EMBMedicationTimeOfDay
     */
    private fun migrateMedicationTimeOfDay(database: SupportSQLiteDatabase) {
        // Five time-of-day pairs for EMBMedicationTimeOfDay.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "a7773fd0-b926-424c-a617-80902775093a",
                    newId = "73ae508a-f85e-41d3-ab9e-a266f8466047",
                ),
                IdMigrationData(
                    oldId = "827cdfe2-16cd-4c01-ad14-da3c2f40e410",
                    newId = "9d37d19c-a960-488c-a961-c32c04c7b8e2",
                ),
                IdMigrationData(
                    oldId = "53ab5238-7448-425b-8aa1-f229072ab8c0",
                    newId = "e7d56c27-9e31-4edb-a862-a1d04e753a87",
                ),
                IdMigrationData(
                    oldId = "8f7acbb1-bf56-40fc-a571-0d393eb55576",
                    newId = "ecb23fa2-a685-4698-8690-7531d4e4a3b4",
                ),
                IdMigrationData(
                    oldId = "240d8627-27b2-417d-ab3a-dbaa1b1d7946",
                    newId = "fe12fb23-288d-4f96-8e4e-446f5e676df2",
                ),
            )

        // The pairs are applied one after another in list order.
        idMigrations.forEach {
            // A row whose new id already exists is dropped instead of renamed, once the UPDATE
            // raises a constraint exception.
            migrateIds(database, it.oldId, it.newId, "EMBMedicationTimeOfDay")
        }
    }

    /**
     * Migrate EMBNutrition
     */
    private fun migrateNutrition(database: SupportSQLiteDatabase) {
        // Fifty-seven nutrition pairs, each applied to EMBNutrition and then to
        // EMBPlan.csvOffPlanNutritionIds. Five pairs have equal old and new ids, so they leave
        // both the row and the text as they were. Two different old ids map to the same new id
        // 10a73d72-8b8d-4e0f-aa86-4bbd3530a212.
        val idMigrations =
            listOf(
                IdMigrationData(
                    oldId = "68ee9d3b-48d9-41d2-8ced-94b08aac59d4",
                    newId = "04de44a9-9374-48c0-8def-4f975b24c450",
                ),
                IdMigrationData(
                    oldId = "c44e5b07-202a-449e-9a70-16fa7e1b865e",
                    newId = "056e5f10-8f5e-4812-9cb5-e77a51830999",
                ),
                IdMigrationData(
                    oldId = "128910f4-bd15-4fc6-94a9-f029f8728759",
                    newId = "05e7345d-75ab-4340-b499-018f62a90c94",
                ),
                IdMigrationData(
                    oldId = "b075c289-11e6-419b-b3cc-d50d5bc609a2",
                    newId = "0e9c7d7e-aebf-4871-b82c-702f49352d08",
                ),
                IdMigrationData(
                    oldId = "98b26956-13f2-498a-9ee6-73860b427e07",
                    newId = "0e9f8711-e9d9-4011-b120-79eb56eeb79e",
                ),
                IdMigrationData(
                    oldId = "33de6726-b4b3-44f7-8016-6845548afb7c",
                    newId = "1006fca6-eea9-4237-ab74-95bd7fa849a4",
                ),
                IdMigrationData(
                    oldId = "24334102-27ba-4089-944a-29dca6a52ab2",
                    newId = "10a73d72-8b8d-4e0f-aa86-4bbd3530a212",
                ),
                IdMigrationData(
                    oldId = "f12f03e8-8f8c-4459-96c0-54a9c33aee30",
                    newId = "10a73d72-8b8d-4e0f-aa86-4bbd3530a212",
                ),
                IdMigrationData(
                    oldId = "344449cf-9bdc-47e2-b34a-6a5c95ee0915",
                    newId = "10aa3d65-468c-4af4-8a52-d8c28a8b0d01",
                ),
                IdMigrationData(
                    oldId = "43a1659c-ca37-4019-b958-9476dcd9f984",
                    newId = "130fda0e-ab5a-4a61-b619-69bbb65b1ca5",
                ),
                IdMigrationData(
                    oldId = "fc53949e-2325-492e-8c11-f0d1081ab92e",
                    newId = "13c1fdde-27bd-4c54-8336-3a3b46c274be",
                ),
                IdMigrationData(
                    oldId = "5c22618c-fb52-4af4-9496-f44a801f0faa",
                    newId = "197ef1db-3d9b-4ae3-bad0-78060a9443a9",
                ),
                IdMigrationData(
                    oldId = "86aa4fc7-9af2-443b-89fc-5d117be6fc20",
                    newId = "1a3e9ac4-ba66-4453-b6d2-3f9aa6311c84",
                ),
                IdMigrationData(
                    oldId = "82df7d4c-e190-4dd2-9783-aa8c03c4a550",
                    newId = "1f775cda-abc3-436e-8c13-23db7be36514",
                ),
                IdMigrationData(
                    oldId = "ee4450d1-d57d-4796-970d-9aa70926333b",
                    newId = "22721194-b075-4c9a-bb51-6b9cc7831e87",
                ),
                IdMigrationData(
                    oldId = "3a717e5e-01fa-4cfd-814e-c031e6d4466c",
                    newId = "2336a8ad-c5b8-4578-bcf1-2f6e0de5108c",
                ),
                IdMigrationData(
                    oldId = "e919013a-4d11-4e5e-8567-8134744e7604",
                    newId = "35a34a50-e6b2-432e-91ab-e9a7bd1f6959",
                ),
                IdMigrationData(
                    oldId = "d14fc3e4-de48-4338-aab3-19d5bb902200",
                    newId = "35ec51d3-7a26-4525-aeed-d3b972d0a13b",
                ),
                IdMigrationData(
                    oldId = "910fb655-fc04-4037-9d19-3b83f0c1edf1",
                    newId = "3659ba35-49d5-4bd4-b044-18be7c91d094",
                ),
                IdMigrationData(
                    oldId = "20e4ef3c-a7fd-4929-be31-b3db18fe318f",
                    newId = "39bd6f04-7c47-4710-a273-3499eab89a51",
                ),
                IdMigrationData(
                    oldId = "edae8bb0-9820-4962-a820-1c8a2a0ad7ce",
                    newId = "3a897a6e-bfdd-4c52-9fa8-f7f5523d8695",
                ),
                IdMigrationData(
                    oldId = "d235a2de-c8b4-45b4-91bc-1154c53135c3",
                    newId = "3c6ea1a8-5f7b-4cec-b1fd-d1d89b93149d",
                ),
                IdMigrationData(
                    oldId = "af3b9fad-cfbe-4baa-8f3f-4f22d3e49b55",
                    newId = "3d3604e5-21b9-400e-a381-c27a82816d64",
                ),
                IdMigrationData(
                    oldId = "3f6b965b-4535-4c8e-813b-531ca47160ab",
                    newId = "3f6b965b-4535-4c8e-813b-531ca47160ab",
                ),
                IdMigrationData(
                    oldId = "e443e432-41b4-4cce-a634-15fb41079a1a",
                    newId = "440a4712-3dc1-4ff9-8af6-0df454a0266b",
                ),
                IdMigrationData(
                    oldId = "46b40f14-376a-4822-a9cc-6b7c686dd7e6",
                    newId = "46b40f14-376a-4822-a9cc-6b7c686dd7e6",
                ),
                IdMigrationData(
                    oldId = "7ac06399-cc2e-4717-ae0c-1c8071354665",
                    newId = "479aa3c2-9206-406c-a4d8-554567698de8",
                ),
                IdMigrationData(
                    oldId = "e4ad639b-71b8-4b94-a10d-949a957fa673",
                    newId = "51db47b9-d1d1-4aa6-aefc-3a2b5525dbad",
                ),
                IdMigrationData(
                    oldId = "accd1800-eb3d-4d54-afc9-8b130db7e7cf",
                    newId = "58f1505e-ec75-4cdb-bade-61318d9bfb0b",
                ),
                IdMigrationData(
                    oldId = "7173a493-2789-4213-b6d6-ee10e916338e",
                    newId = "5b6e9534-ee17-4abd-ae2a-5a11d9534c59",
                ),
                IdMigrationData(
                    oldId = "1d02a4c9-f72f-4642-8dd0-a466bb868f4f",
                    newId = "5cb1df16-2529-4210-ac71-81c517a80a14",
                ),
                IdMigrationData(
                    oldId = "4861df38-7ecc-437e-9c0c-46e8e821b333",
                    newId = "64d4e34b-ae86-4b84-9d1e-7bdf49765155",
                ),
                IdMigrationData(
                    oldId = "bad151bd-c661-4227-aa71-2ec13cf18cfc",
                    newId = "65be2434-bd44-4686-bf83-07b6f21a25bb",
                ),
                IdMigrationData(
                    oldId = "8fc080d9-4c21-4bc3-adae-8bb4b4494665",
                    newId = "76400509-a809-4d03-9a50-88d7e70a1e2a",
                ),
                IdMigrationData(
                    oldId = "5a99a113-d70a-4d9f-af45-640bc3eadce0",
                    newId = "86dbc1c2-50b2-4117-a5b0-a5ee93ee0dfd",
                ),
                IdMigrationData(
                    oldId = "8c420295-72aa-4d1c-bbb1-c8d4546be1ae",
                    newId = "8a2c35f1-5c67-4177-8354-b4af3fcfb759",
                ),
                IdMigrationData(
                    oldId = "941b2563-00ce-403b-b5a1-c60289be0e81",
                    newId = "90e1cc14-6f28-45b2-9f47-e9ca8ace2ae6",
                ),
                IdMigrationData(
                    oldId = "a1f66017-c2d8-47ad-8f83-e639fd7df3b5",
                    newId = "928584b3-6c69-4aab-9e13-2c02a9bfe5ae",
                ),
                IdMigrationData(
                    oldId = "3bee360c-c201-45a5-8f2d-e2961adb7c82",
                    newId = "9d3d8b94-c976-4156-903c-9d37898a3020",
                ),
                IdMigrationData(
                    oldId = "0f3bb341-3385-4df9-8c1f-545b38fe2110",
                    newId = "a3e91cd0-8944-43e1-b311-4d06636a76d0",
                ),
                IdMigrationData(
                    oldId = "d512605f-1c52-4d75-a1fa-d1ccb7bd4ce0",
                    newId = "a4ba26a7-6692-4047-8349-7318efcbd90e",
                ),
                IdMigrationData(
                    oldId = "b2198738-8e51-46b3-80c2-07f77cde5358",
                    newId = "b2198738-8e51-46b3-80c2-07f77cde5358",
                ),
                IdMigrationData(
                    oldId = "dad47540-bbdd-46b2-b60c-d26abc1198e2",
                    newId = "b4cf913c-2f3d-4cca-bcc3-33eb8a0f1b36",
                ),
                IdMigrationData(
                    oldId = "bbd29694-26d1-406e-b0c1-35c078bede7e",
                    newId = "bbd29694-26d1-406e-b0c1-35c078bede7e",
                ),
                IdMigrationData(
                    oldId = "0736650e-5ca0-4438-b637-9a633a7303c0",
                    newId = "bce89a57-7117-4524-a553-f522feaa87b3",
                ),
                IdMigrationData(
                    oldId = "420c320c-9fa5-458c-b419-36e2e58ef9c6",
                    newId = "c027812e-7f16-451e-87ce-f836d6cda2fe",
                ),
                IdMigrationData(
                    oldId = "40f2e20a-2371-4c36-b26e-b79be82aecbd",
                    newId = "caf010bb-aeb0-4010-b6e5-67ffb95d233e",
                ),
                IdMigrationData(
                    oldId = "29f51b25-c018-41f7-866d-a59e83e597c4",
                    newId = "d71ec240-aa39-4f38-80ee-055a192cf827",
                ),
                IdMigrationData(
                    oldId = "41ad734d-b8f3-4639-8890-d78f439f3290",
                    newId = "d7c572cd-2d09-4df0-9231-47b161484230",
                ),
                IdMigrationData(
                    oldId = "af802125-0bba-4668-8163-d62b2ed81b7f",
                    newId = "decb3be5-2cf3-4ddb-9eac-067edec6f68c",
                ),
                IdMigrationData(
                    oldId = "79bbc7d2-e8d9-442b-85ef-9f8d753e1440",
                    newId = "e103aca4-c98a-452b-a350-6a24cfabc125",
                ),
                IdMigrationData(
                    oldId = "08e17db5-3051-4ced-9476-82f4f9543268",
                    newId = "e59fef29-5d91-4abe-b458-9cb499a003a0",
                ),
                IdMigrationData(
                    oldId = "ec204600-57fe-4c08-9050-72aea66ab619",
                    newId = "ec204600-57fe-4c08-9050-72aea66ab619",
                ),
                IdMigrationData(
                    oldId = "4d6612e6-ad91-4c1c-95c3-611e8995dec3",
                    newId = "f1b87eb2-d32d-4203-ab07-a181a5c03c62",
                ),
                IdMigrationData(
                    oldId = "dcab16dc-3802-441a-8451-9c217507eefe",
                    newId = "f238301a-d741-413b-8bd5-531aeeb67ddb",
                ),
                IdMigrationData(
                    oldId = "2c1ee779-6d85-4fd5-9d03-8442593950e4",
                    newId = "f6372a9b-500c-4fd3-86f7-cc3c5c6fc6ce",
                ),
                IdMigrationData(
                    oldId = "7a02e37f-e4c3-4794-8ff6-4f4335cda86b",
                    newId = "f834b701-6987-4221-9f60-3f24bd85642a",
                ),
            )

        // List order decides what happens to the two old ids that share a new id. The earlier pair
        // renames its row first. When the later pair's UPDATE then raises a constraint exception
        // because the id is taken, migrateIds deletes the later row instead.
        idMigrations.forEach {
            // For the five pairs with equal ids, the UPDATE writes each row's own value back, so
            // no row is renamed or deleted.
            migrateIds(database, it.oldId, it.newId, "EMBNutrition")

            // A plan listing both old ids that share a new id ends up listing that new id twice,
            // since REPLACE rewrites each one and nothing removes duplicates. For a pair with
            // equal ids, REPLACE returns the text unchanged, but the row is still written because
            // it passes the LIKE test.
            database.execSQL(
                """
                    UPDATE EMBPlan 
                    SET csvOffPlanNutritionIds = REPLACE(csvOffPlanNutritionIds, '${it.oldId}', '${it.newId}') 
                    WHERE csvOffPlanNutritionIds LIKE '%${it.oldId}%';
                """.trimIndent(),
            )
        }
    }

    /**
     * Room calls this when a database at version 58 has to reach version 59. All work goes through
     * the given handle and nothing is returned. Success means every statement below ran without an
     * uncaught exception.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // The breadcrumb is logged before any statement runs, so it is recorded even if a step
        // below throws. startVersion and endVersion come from the Migration constructor, here 58
        // and 59.
        FirebaseCrashlytics.getInstance()
            .log("Migrating database from ${startVersion} to ${endVersion}")

        // The steps run in this fixed order. Each step writes its own reference table, and the
        // three steps that patch EMBPlan use three different columns. Reordering the steps
        // therefore changes no result, except that an exception thrown by any step skips all the
        // steps after it.
        migrateBodyParameter(database)
        migrateConditionCategories(database)
        // This step also rewrites EMBPlan.csvCondtionIdsToTrack, besides EMBCondition.
        migrateConditions(database)
        migrateExerciseCategories(database)
        migrateExercises(database)
        migrateGender(database)
        migrateGoalTypes(database)
        // This step also rewrites EMBPlanDaySupplement.csvMeals.
        migrateMeals(database)
        migrateNoteSections(database)
        migrateRecipeCategories(database)
        migrateSleepQuality(database)
        // This step also rewrites EMBEliminationDayEntry.csvStoolQualityTypesIds.
        migrateStoolQuality(database)
        // This step and the next apply identical id pairs to two different tables.
        migrateMedicationDeliveryMethod(database)
        migrateRecommendedMedication(database)
        migrateMedicationTimeOfDay(database)
        // The last step has the largest list, and it also rewrites EMBPlan.csvOffPlanNutritionIds.
        migrateNutrition(database)
    }
}
