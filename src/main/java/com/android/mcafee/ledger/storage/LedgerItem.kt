/*
 * Maps one ledger record to a row of a Room table whose table and column names all come from
 * LedgerTableConstants. Each row holds a state key, a millisecond timestamp, a nullable flags
 * number and optional value, type, default and extra text.
 */
package com.android.mcafee.ledger.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = LedgerTableConstants.LEDGER_ITEM_TABLE_NAME)
data class LedgerItem (
    @PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = LedgerTableConstants.COLUMN_ID)
    var id : Long,

    // Ledger state id, identifying what this ledger item is about
    @ColumnInfo(name = LedgerTableConstants.COLUMN_STATE)
	var state: String,

    // Ledger item value
	@ColumnInfo(name = LedgerTableConstants.COLUMN_VALUE)
	var value: String?,

    @ColumnInfo(name = LedgerTableConstants.COLUMN_TYPE)
    var type: String?,

    @ColumnInfo(name = LedgerTableConstants.COLUMN_DEFAULT)
    var default: String?,

	// Ledger item timestamp in milliseconds, 0L by default
    @ColumnInfo(name = LedgerTableConstants.COLUMN_TIME_IN_MILLIS)
	var timeInMillis: Long,

    @ColumnInfo(name = LedgerTableConstants.COLUMN_FLAGS)
    var flags: Long?,

    @ColumnInfo(name = LedgerTableConstants.COLUMN_EXTRA)
    var extra: String?
) {

    /**
     * Empty record: id 0L lets Room assign the key on insert, state is blank, and flags start at
     * 0L rather than null.
     */
    constructor() : this(
        0L,
        "",
        null,
        null,
        null,
        0L,
        0L,
        null
    )

    @Ignore
    constructor(
        state: String,
        timeInMillis: Long
    ) : this(
        0L,
        state,
        null,
        null,
        null,
        timeInMillis,
        0L,
        null
    )

    /**
     * Also ignored by Room; a non-zero id is stored as given instead of generated, and value
     * defaults to null.
     */
    @Ignore
    constructor(
        id : Long,
        state: String,
        timeInMillis: Long,
        value: String? = null
    ) : this(
        id,
        state,
        value,
        null,
        null,
        timeInMillis,
        0L,
        null
    )

}
