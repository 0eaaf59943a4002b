package com.ralterix.android.filemanager.paging

/** The paging tail of a sort clause, with its own leading space: " LIMIT 20 OFFSET 40". */
fun paging(limit: Int, offset: Int): String? = when {
    limit > 0 && offset > 0 -> " LIMIT $limit OFFSET $offset"
    limit > 0 -> " LIMIT $limit"
    offset > 0 -> " LIMIT -1 OFFSET $offset"
    else -> null
}

/** Appends the clause built by [block] in parentheses. */
fun StringBuilder.group(block: StringBuilder.() -> Unit): StringBuilder {
    append("(")
    block()
    return append(")")
}

fun StringBuilder.and(): StringBuilder = append(" AND ")
