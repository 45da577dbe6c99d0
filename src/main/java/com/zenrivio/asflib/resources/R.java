package com.zenrivio.asflib.resources;

public final class R {
	private R() {
	}
}
