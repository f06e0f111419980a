package com.dornelia.base.floating

/**
 * <p>Description: @see [GlobalFloatingUtil]</p>
 */
interface IDoNotDisturb
