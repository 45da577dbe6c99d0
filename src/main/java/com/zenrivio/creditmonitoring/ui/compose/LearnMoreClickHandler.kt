/*
 * Turns a no-argument learn-more callback into an offset handler that ignores the clicked offset.
 */
package com.zenrivio.creditmonitoring.ui.compose

private class LearnMoreClickHandler(
  private val learnMoreClick: () -> Unit
) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    learnMoreClick()
  }
}
