package com.dornelia.interact.login

/**
 * Function form of loginUserUId, for callers such as Room DAO default arguments.
 */
fun getLoginUserUId(): Long = loginUserUId
