/*
 * Abstract base type for cards; it declares no members.
 */
package com.android.mcafee.dashboard.model

abstract class Card
