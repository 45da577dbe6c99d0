package com.zenrivio.aidlpackagemanager.resources;

public final class R {
    private R() {
    }
}
