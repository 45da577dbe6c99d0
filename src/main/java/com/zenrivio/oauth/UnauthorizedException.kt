/*
 * Throwable subclass with no message or cause, recognizable only by its type.
 */
package com.zenrivio.oauth

class UnauthorizedException  : Throwable() {
}
