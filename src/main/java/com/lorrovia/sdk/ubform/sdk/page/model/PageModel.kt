package com.lorrovia.sdk.ubform.sdk.page.model

/**
 * A page of a feedback form, shown by the banner's "go to form page" step.
 */
class PageModel
