package com.dornelia.mine.sub;

public final class R {
    private R() {}
}
