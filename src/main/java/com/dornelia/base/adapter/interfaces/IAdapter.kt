package com.dornelia.base.adapter.interfaces

/**
 * Marks the project's RecyclerView adapters (see BaseAdapter); it declares no members.
 */
interface IAdapter
