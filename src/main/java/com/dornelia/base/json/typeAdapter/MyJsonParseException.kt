/*
 * An IllegalStateException whose message and cause are both optional and default to null.
 */
package com.dornelia.base.json.typeAdapter

class MyJsonParseException(msg: String? = null, e: Throwable? = null) : IllegalStateException(msg, e)
