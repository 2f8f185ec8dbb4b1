/*
 * Runs one of six database operations on the connection passed to invoke, chosen by kind, with
 * owner and payload cast to the types that kind expects. Kinds 17, 18, 19 and 25 hand one entity
 * or a list to a DAO's insertAdapter and return Unit. Kinds 26 and 27 prepare a messages query and
 * check that all 29 expected columns exist. They then map rows into LocalMessage and its optional
 * LocalFile through the DAO's converters, and close the statement in finally. A wrong owner,
 * payload or arg type fails its cast, and any other kind returns Unit.
 */
package app.tenant.callbacks

import com.mobile.whitelabel.database.entity.Favorite
import com.mobile.whitelabel.database.entity.RecentlyViewed
import com.mobile.whitelabel.database.entity.messages.LocalFile
import favorites.FavoritesDaoImpl
import favorites.RecentlyViewedDaoImpl
import messages.MessageBatchDaoImpl
import messages.MessagesDaoImpl
import numbers.BigIntegerParser
import query.BoundQuery
import sqlite.DbConnection
import support.StatementColumns

// ActionCallback kinds 17, 18, 19, 25, 26 and 27, moved here verbatim: Room-generated DAO code (the
// generated FavoritesDaoImpl / RecentlyViewedDaoImpl insert adapters and MessagesDaoImpl /
// MessageBatchDaoImpl queries over SQLiteConnection statements) that the first commit merged into
// this shared callback; nothing calls these kinds, and the app's DAOs are written out by hand in
// app.database.dao (FavoriteDao, RecentlyViewedDao) and app.messages2.MessageDao. This file stays
// out of the build.
class ActionCallbackRoomGenerated(val kind: Int, val owner: Any?, val payload: Any?) {
    /**
     * The result type depends on kind: Unit for the inserts, a LocalMessage or null for 26, and a
     * MutableList of LocalMessage for 27. A caller must cast the Any? it gets back according to
     * the kind it built.
     */
    fun invoke(arg: Any?): Any? {
        // An unmatched kind reaches else and returns Unit without touching the connection or
        // throwing, so an unknown kind does nothing and raises no error.
        return when (kind) {
            // Kind 17: owner is the favourites DAO and payload is the favourites to insert.
            17 -> {
                val dao = owner as FavoritesDaoImpl
                // This cast only checks that payload is a List, because element types are erased.
                // A wrong element therefore fails later, inside the adapter, not here.
                val items = payload as List<Favorite>

                // arg is the open connection. No transaction is begun here, so whether the inserts
                // are grouped is up to whoever supplies the connection.
                val statement = arg as DbConnection
                // The favourites are inserted on the given connection in a single insertList call.
                dao.insertAdapter.insertList(statement, items)
                // Unit is returned, so the caller gets no row ids back from the insert.
                Unit
            }

            // Kind 18 inserts one favourite through the same insertAdapter that kind 17 uses for a
            // list.
            18 -> {
                val dao = owner as FavoritesDaoImpl
                // A null payload fails this cast to a non-null type before the connection is used.
                val item = payload as Favorite

                val statement = arg as DbConnection
                dao.insertAdapter.insert(statement, item)
                Unit
            }

            // Kind 19 mirrors kind 18 for a recently viewed entry, using the recently viewed DAO's
            // own adapter.
            19 -> {
                val dao = owner as RecentlyViewedDaoImpl
                val item = payload as RecentlyViewed

                val statement = arg as DbConnection
                dao.insertAdapter.insert(statement, item)
                Unit
            }

            // Kind 25 inserts a batch through the message batch DAO's adapter.
            25 -> {
                val dao = owner as MessageBatchDaoImpl
                // Unlike kind 17, the payload must be an actual ArrayList; a List of any other
                // class fails this cast.
                val items = payload as ArrayList<Any>

                val statement = arg as DbConnection
                // The batch is inserted on the given connection in a single insertList call.
                dao.insertAdapter.insertList(statement, items)
                Unit
            }

            // Loads the message whose attached file has the given id, or null.
            26 -> {
                // Kind 26 swaps the roles: owner carries the file id and payload carries the
                // messages DAO. A null owner fails the cast to String, so a null file id never
                // reaches the query.
                val fileId = owner as String
                val dao = payload as MessagesDaoImpl

                val statement = arg as DbConnection
                // prepare runs outside the try, so the finally below closes the statement only
                // once preparation has succeeded.
                val adjacentStatement = statement.prepare("SELECT * FROM messages WHERE file_id = ?")

                // Everything after prepare sits in this try, so a failed bind or a missing column
                // still releases the statement.
                try {
                    // SQLite parameter indices start at 1, so the single placeholder in the query
                    // is index 1.
                    var statementBindInt = 1
                    // The file id is bound as text to the query's only placeholder, and then the
                    // statement is ready to step.
                    adjacentStatement.bindText(statementBindInt, fileId)

                    // Every column is looked up before the first step, so a result set missing any
                    // of these names throws right away and no row is mapped.
                    val columnIndex = StatementColumns.columnIndexOrThrow(adjacentStatement, "id")
                    // rootId is kept as a nullable Long; it is the only id field here that is not
                    // narrowed to Int.
                    val columnIndex1 = StatementColumns.columnIndexOrThrow(adjacentStatement, "rootId")
                    // remoteId is narrowed with toInt after the NULL test, so a stored 2147483648
                    // becomes -2147483648.
                    val columnIndex2 = StatementColumns.columnIndexOrThrow(adjacentStatement, "remoteId")
                    val columnIndex3 = StatementColumns.columnIndexOrThrow(adjacentStatement, "threadId")
                    // updatedAt, like createdAt and status below, is passed on as raw text without
                    // any parsing.
                    val columnIndex4 = StatementColumns.columnIndexOrThrow(adjacentStatement, "updatedAt")
                    val columnIndex5 = StatementColumns.columnIndexOrThrow(adjacentStatement, "senderName")
                    val columnIndex6 = StatementColumns.columnIndexOrThrow(adjacentStatement, "systemType")
                    // body may be NULL and then stays null; no default text is put in its place.
                    val columnIndex7 = StatementColumns.columnIndexOrThrow(adjacentStatement, "body")
                    // The notice text reaches noticeConverter only when it is non-null, so that
                    // converter never sees null. maintenanceRequest, sender and parent follow the
                    // same pattern, each with its own converter.
                    val columnIndex8 = StatementColumns.columnIndexOrThrow(adjacentStatement, "notice")
                    val columnIndex9 = StatementColumns.columnIndexOrThrow(adjacentStatement, "maintenanceRequest")
                    // The sender column is text that senderConverter turns into the sender object.
                    // senderName is a separate plain-text column read alongside it.
                    val columnIndex10 = StatementColumns.columnIndexOrThrow(adjacentStatement, "sender")
                    val columnIndex11 = StatementColumns.columnIndexOrThrow(adjacentStatement, "createdAt")
                    // parent is a whole message decoded by messageConverter from one text column
                    // of this row, not read from another row.
                    val columnIndex12 = StatementColumns.columnIndexOrThrow(adjacentStatement, "parent")
                    // isDeleted is narrowed to Int before the != 0 test, so a stored 4294967296
                    // becomes 0 and reads as false. isUpdated and hasAttachments are read the same
                    // way.
                    val columnIndex13 = StatementColumns.columnIndexOrThrow(adjacentStatement, "isDeleted")
                    val columnIndex14 = StatementColumns.columnIndexOrThrow(adjacentStatement, "isUpdated")
                    // hasAttachments is looked up here with the other message columns, but it is
                    // passed to LocalMessage after file; that works because the arguments are
                    // named.
                    val columnIndex15 = StatementColumns.columnIndexOrThrow(adjacentStatement, "hasAttachments")
                    // status stays the raw text of the column and is not checked against any set
                    // of values.
                    val columnIndex16 = StatementColumns.columnIndexOrThrow(adjacentStatement, "status")
                    // file_id starts the twelve file_ columns, indices 17 to 28, which together
                    // decide whether a LocalFile is built. The query reads only the messages
                    // table, so these columns are stored on the message row itself.
                    val columnIndex17 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_id")
                    // file_message_id becomes LocalFile.messageId and is narrowed to Int, like
                    // remoteId.
                    val columnIndex18 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_message_id")
                    // file_fileUrl, and the file_createdAt, file_shortName, file_name and file_ext
                    // columns after it, are nullable text copied straight into LocalFile.
                    val columnIndex19 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_fileUrl")
                    // file_createdAt is kept apart from the message's own createdAt, although both
                    // are read as text.
                    val columnIndex20 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_createdAt")
                    val columnIndex21 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_shortName")
                    val columnIndex22 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_name")
                    val columnIndex23 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_ext")
                    // file_size is handed to BigIntegerParser.parse as text, or as null when the
                    // column is NULL, so the parser decides what null becomes.
                    val columnIndex24 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_size")
                    val columnIndex25 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_sizes")
                    // file_token is nullable text, read like the URL and name fields.
                    val columnIndex26 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_token")
                    // file_type is narrowed to Int when it is present.
                    val columnIndex27 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_type")
                    // This is the last lookup. If any of the 29 names is missing,
                    // columnIndexOrThrow throws here or earlier, and the finally still closes the
                    // statement.
                    val columnIndex28 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_isArchived")

                    // Only the first row is read; further rows matching the same file id are
                    // ignored. If there is no row at all, the result is null.
                    val localMessage =
                        if (adjacentStatement.step()) {
                            // Nullable columns are tested with isNull before reading. id, threadId
                            // and the three flags are read directly, so a NULL there comes back as
                            // 0 or false. remoteId and threadId are narrowed with toInt, so a
                            // stored 4294967297 becomes 1. Flags are true for any non-zero value.
                            LocalMessage(
                                id = adjacentStatement.getLong(columnIndex),
                                rootId = if (adjacentStatement.isNull(columnIndex1)) null else adjacentStatement.getLong(
                                    columnIndex1
                                ),
                                remoteId = if (adjacentStatement.isNull(columnIndex2)) null else adjacentStatement.getLong(
                                    columnIndex2
                                ).toInt(),
                                threadId = adjacentStatement.getLong(columnIndex3).toInt(),
                                updatedAt = if (adjacentStatement.isNull(columnIndex4)) null else adjacentStatement.getText(
                                    columnIndex4
                                ),
                                senderName = if (adjacentStatement.isNull(columnIndex5)) null else adjacentStatement.getText(
                                    columnIndex5
                                ),
                                systemType = if (adjacentStatement.isNull(columnIndex6)) null else adjacentStatement.getText(
                                    columnIndex6
                                ),
                                body = if (adjacentStatement.isNull(columnIndex7)) null else adjacentStatement.getText(
                                    columnIndex7
                                ),
                                notice = (if (adjacentStatement.isNull(columnIndex8)) null else adjacentStatement.getText(
                                    columnIndex8
                                ))?.let { dao.noticeConverter.toNotice(it) },
                                maintenanceRequest = (if (adjacentStatement.isNull(columnIndex9)) null else adjacentStatement.getText(
                                    columnIndex9
                                ))?.let { dao.maintenanceRequestConverter.toMaintenanceRequest(it) },
                                sender = (if (adjacentStatement.isNull(columnIndex10)) null else adjacentStatement.getText(
                                    columnIndex10
                                ))?.let { dao.senderConverter.toSender(it) },
                                createdAt = if (adjacentStatement.isNull(columnIndex11)) null else adjacentStatement.getText(
                                    columnIndex11
                                ),
                                parent = (if (adjacentStatement.isNull(columnIndex12)) null else adjacentStatement.getText(
                                    columnIndex12
                                ))?.let { dao.messageConverter.toMessage(it) },
                                isDeleted = adjacentStatement.getLong(columnIndex13).toInt() != 0,
                                isUpdated = adjacentStatement.getLong(columnIndex14).toInt() != 0,
                                file =
                                    if (adjacentStatement.isNull(columnIndex17) && adjacentStatement.isNull(
                                            columnIndex18
                                        ) && adjacentStatement.isNull(columnIndex19) && adjacentStatement.isNull(
                                            columnIndex20
                                        ) && adjacentStatement.isNull(columnIndex21) && adjacentStatement.isNull(
                                            columnIndex22
                                        ) && adjacentStatement.isNull(columnIndex23) && adjacentStatement.isNull(
                                            columnIndex24
                                        ) && adjacentStatement.isNull(columnIndex25) && adjacentStatement.isNull(
                                            columnIndex26
                                        ) && adjacentStatement.isNull(columnIndex27) && adjacentStatement.isNull(
                                            columnIndex28
                                        )
                                    ) {
                                        // The file is null only when all twelve file_ columns are
                                        // NULL. A single non-null file_ column is enough to build
                                        // a LocalFile from the rest.
                                        null
                                    } else {
                                        // isArchived keeps three states: NULL stays null, 0 is
                                        // false, and any other number is true. sizesConverter is
                                        // called even when file_sizes is NULL and receives null.
                                        LocalFile(
                                            id = adjacentStatement.getText(columnIndex17),
                                            messageId = if (adjacentStatement.isNull(columnIndex18)) null else adjacentStatement.getLong(
                                                columnIndex18
                                            ).toInt(),
                                            fileUrl = if (adjacentStatement.isNull(columnIndex19)) null else adjacentStatement.getText(
                                                columnIndex19
                                            ),
                                            createdAt = if (adjacentStatement.isNull(columnIndex20)) null else adjacentStatement.getText(
                                                columnIndex20
                                            ),
                                            shortName = if (adjacentStatement.isNull(columnIndex21)) null else adjacentStatement.getText(
                                                columnIndex21
                                            ),
                                            name = if (adjacentStatement.isNull(columnIndex22)) null else adjacentStatement.getText(
                                                columnIndex22
                                            ),
                                            ext = if (adjacentStatement.isNull(columnIndex23)) null else adjacentStatement.getText(
                                                columnIndex23
                                            ),
                                            size = BigIntegerParser.parse(
                                                if (adjacentStatement.isNull(columnIndex24)) null else adjacentStatement.getText(
                                                    columnIndex24
                                                )
                                            ),
                                            sizes = dao.sizesConverter.toSizes(
                                                if (adjacentStatement.isNull(columnIndex25)) null else adjacentStatement.getText(
                                                    columnIndex25
                                                )
                                            ),
                                            token = if (adjacentStatement.isNull(columnIndex26)) null else adjacentStatement.getText(
                                                columnIndex26
                                            ),
                                            type = if (adjacentStatement.isNull(columnIndex27)) null else adjacentStatement.getLong(
                                                columnIndex27
                                            ).toInt(),
                                            isArchived = (if (adjacentStatement.isNull(columnIndex28)) null else adjacentStatement.getLong(
                                                columnIndex28
                                            ).toInt())?.let { it != 0 },
                                        )
                                    },
                                hasAttachments = adjacentStatement.getLong(columnIndex15).toInt() != 0,
                                status = if (adjacentStatement.isNull(columnIndex16)) null else adjacentStatement.getText(
                                    columnIndex16
                                ),
                            )
                        } else {
                            // When there is no row, step returns false and no column is read. The
                            // lookups above have still run, so a bad column list fails even for an
                            // empty result.
                            null
                        }
                    // localMessage is the value of the try expression, and so of this branch; the
                    // finally runs before invoke returns it.
                    localMessage
                } finally {
                    // The statement is closed in finally, so it is released whether mapping
                    // returns normally or a converter throws.
                    adjacentStatement.close()
                }
            }

            // Runs the bound query and maps every row to a message.
            27 -> {
                // Kind 27: owner is a BoundQuery, so the SQL and its parameters come from the
                // caller rather than being fixed here. Its result set must still carry all 29
                // column names looked up below.
                val query = owner as BoundQuery
                // The DAO supplies only the converters; the connection comes from arg.
                val dao = payload as MessagesDaoImpl

                val statement = arg as DbConnection
                // Both prepare and the binder call run before the try that closes the statement.
                val adjacentStatement = statement.prepare(query.sql)
                // query.binder fills the placeholders of query.sql before any row is stepped.
                // Binding must happen between prepare and the first step.
                query.binder.invoke(adjacentStatement)

                // The try covers column lookup, stepping and mapping, so the statement is closed
                // after the last row or on the first exception.
                try {
                    // These are the same 29 column names as in kind 26, in the same order, so each
                    // index variable means the same column in both branches.
                    val columnIndex = StatementColumns.columnIndexOrThrow(adjacentStatement, "id")
                    // Every index is looked up once before the loop, so each row is then read by
                    // index only.
                    val columnIndex1 = StatementColumns.columnIndexOrThrow(adjacentStatement, "rootId")
                    val columnIndex2 = StatementColumns.columnIndexOrThrow(adjacentStatement, "remoteId")
                    val columnIndex3 = StatementColumns.columnIndexOrThrow(adjacentStatement, "threadId")
                    val columnIndex4 = StatementColumns.columnIndexOrThrow(adjacentStatement, "updatedAt")
                    val columnIndex5 = StatementColumns.columnIndexOrThrow(adjacentStatement, "senderName")
                    val columnIndex6 = StatementColumns.columnIndexOrThrow(adjacentStatement, "systemType")
                    val columnIndex7 = StatementColumns.columnIndexOrThrow(adjacentStatement, "body")
                    val columnIndex8 = StatementColumns.columnIndexOrThrow(adjacentStatement, "notice")
                    val columnIndex9 = StatementColumns.columnIndexOrThrow(adjacentStatement, "maintenanceRequest")
                    val columnIndex10 = StatementColumns.columnIndexOrThrow(adjacentStatement, "sender")
                    val columnIndex11 = StatementColumns.columnIndexOrThrow(adjacentStatement, "createdAt")
                    val columnIndex12 = StatementColumns.columnIndexOrThrow(adjacentStatement, "parent")
                    val columnIndex13 = StatementColumns.columnIndexOrThrow(adjacentStatement, "isDeleted")
                    val columnIndex14 = StatementColumns.columnIndexOrThrow(adjacentStatement, "isUpdated")
                    val columnIndex15 = StatementColumns.columnIndexOrThrow(adjacentStatement, "hasAttachments")
                    val columnIndex16 = StatementColumns.columnIndexOrThrow(adjacentStatement, "status")
                    val columnIndex17 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_id")
                    val columnIndex18 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_message_id")
                    val columnIndex19 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_fileUrl")
                    val columnIndex20 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_createdAt")
                    val columnIndex21 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_shortName")
                    val columnIndex22 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_name")
                    val columnIndex23 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_ext")
                    val columnIndex24 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_size")
                    val columnIndex25 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_sizes")
                    val columnIndex26 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_token")
                    val columnIndex27 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_type")
                    val columnIndex28 = StatementColumns.columnIndexOrThrow(adjacentStatement, "file_isArchived")

                    // A new list is made for each call. It is handed to the caller, and nothing
                    // here keeps a reference to it after return.
                    val list = mutableListOf<LocalMessage>()

                    // Rows are added in the order the query returns them. A query with no matching
                    // rows gives an empty list, never null.
                    while (adjacentStatement.step()) {
                        // Each row is mapped exactly as in kind 26, with the same NULL tests,
                        // narrowing and converter calls. A change to one branch has to be made in
                        // the other to keep single and list results consistent.
                        val localMessage =
                            LocalMessage(
                                id = adjacentStatement.getLong(columnIndex),
                                rootId = if (adjacentStatement.isNull(columnIndex1)) null else adjacentStatement.getLong(
                                    columnIndex1
                                ),
                                remoteId = if (adjacentStatement.isNull(columnIndex2)) null else adjacentStatement.getLong(
                                    columnIndex2
                                ).toInt(),
                                threadId = adjacentStatement.getLong(columnIndex3).toInt(),
                                updatedAt = if (adjacentStatement.isNull(columnIndex4)) null else adjacentStatement.getText(
                                    columnIndex4
                                ),
                                senderName = if (adjacentStatement.isNull(columnIndex5)) null else adjacentStatement.getText(
                                    columnIndex5
                                ),
                                systemType = if (adjacentStatement.isNull(columnIndex6)) null else adjacentStatement.getText(
                                    columnIndex6
                                ),
                                body = if (adjacentStatement.isNull(columnIndex7)) null else adjacentStatement.getText(
                                    columnIndex7
                                ),
                                notice = (if (adjacentStatement.isNull(columnIndex8)) null else adjacentStatement.getText(
                                    columnIndex8
                                ))?.let { dao.noticeConverter.toNotice(it) },
                                maintenanceRequest = (if (adjacentStatement.isNull(columnIndex9)) null else adjacentStatement.getText(
                                    columnIndex9
                                ))?.let { dao.maintenanceRequestConverter.toMaintenanceRequest(it) },
                                sender = (if (adjacentStatement.isNull(columnIndex10)) null else adjacentStatement.getText(
                                    columnIndex10
                                ))?.let { dao.senderConverter.toSender(it) },
                                createdAt = if (adjacentStatement.isNull(columnIndex11)) null else adjacentStatement.getText(
                                    columnIndex11
                                ),
                                parent = (if (adjacentStatement.isNull(columnIndex12)) null else adjacentStatement.getText(
                                    columnIndex12
                                ))?.let { dao.messageConverter.toMessage(it) },
                                isDeleted = adjacentStatement.getLong(columnIndex13).toInt() != 0,
                                isUpdated = adjacentStatement.getLong(columnIndex14).toInt() != 0,
                                file =
                                    if (adjacentStatement.isNull(columnIndex17) && adjacentStatement.isNull(
                                            columnIndex18
                                        ) && adjacentStatement.isNull(columnIndex19) && adjacentStatement.isNull(
                                            columnIndex20
                                        ) && adjacentStatement.isNull(columnIndex21) && adjacentStatement.isNull(
                                            columnIndex22
                                        ) && adjacentStatement.isNull(columnIndex23) && adjacentStatement.isNull(
                                            columnIndex24
                                        ) && adjacentStatement.isNull(columnIndex25) && adjacentStatement.isNull(
                                            columnIndex26
                                        ) && adjacentStatement.isNull(columnIndex27) && adjacentStatement.isNull(
                                            columnIndex28
                                        )
                                    ) {
                                        // This follows the same rule as kind 26: the file is left
                                        // null only when every file_ column in this row is NULL.
                                        null
                                    } else {
                                        // file_id is read with getText and no NULL test, so a row
                                        // with other file_ columns set but a NULL file_id still
                                        // enters this branch.
                                        LocalFile(
                                            id = adjacentStatement.getText(columnIndex17),
                                            messageId = if (adjacentStatement.isNull(columnIndex18)) null else adjacentStatement.getLong(
                                                columnIndex18
                                            ).toInt(),
                                            fileUrl = if (adjacentStatement.isNull(columnIndex19)) null else adjacentStatement.getText(
                                                columnIndex19
                                            ),
                                            createdAt = if (adjacentStatement.isNull(columnIndex20)) null else adjacentStatement.getText(
                                                columnIndex20
                                            ),
                                            shortName = if (adjacentStatement.isNull(columnIndex21)) null else adjacentStatement.getText(
                                                columnIndex21
                                            ),
                                            name = if (adjacentStatement.isNull(columnIndex22)) null else adjacentStatement.getText(
                                                columnIndex22
                                            ),
                                            ext = if (adjacentStatement.isNull(columnIndex23)) null else adjacentStatement.getText(
                                                columnIndex23
                                            ),
                                            size = BigIntegerParser.parse(
                                                if (adjacentStatement.isNull(columnIndex24)) null else adjacentStatement.getText(
                                                    columnIndex24
                                                )
                                            ),
                                            sizes = dao.sizesConverter.toSizes(
                                                if (adjacentStatement.isNull(columnIndex25)) null else adjacentStatement.getText(
                                                    columnIndex25
                                                )
                                            ),
                                            token = if (adjacentStatement.isNull(columnIndex26)) null else adjacentStatement.getText(
                                                columnIndex26
                                            ),
                                            type = if (adjacentStatement.isNull(columnIndex27)) null else adjacentStatement.getLong(
                                                columnIndex27
                                            ).toInt(),
                                            isArchived = (if (adjacentStatement.isNull(columnIndex28)) null else adjacentStatement.getLong(
                                                columnIndex28
                                            ).toInt())?.let { it != 0 },
                                        )
                                    },
                                hasAttachments = adjacentStatement.getLong(columnIndex15).toInt() != 0,
                                status = if (adjacentStatement.isNull(columnIndex16)) null else adjacentStatement.getText(
                                    columnIndex16
                                ),
                            )

                        // A row is added only after it maps completely; if a converter throws, the
                        // loop stops and that row is left out.
                        list.add(localMessage)
                    }

                    // The list is returned in the order the rows were stepped, and its size equals
                    // the number of rows the query produced.
                    list
                } finally {
                    // The prepared statement is closed even when a row fails to map, and the
                    // partly built list is then discarded.
                    adjacentStatement.close()
                }
            }

            else -> Unit
        }
    }
}
