/*
 * Declares a file-private singleton object with no members, visible only within this file.
 */
package com.dornelia.base.ui

private object UNINITIALIZED_VALUE
