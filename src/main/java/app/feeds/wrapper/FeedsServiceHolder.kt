/*
 * Wraps a FeedApi instance so it can be passed around as a single dependency.
 */
package app.feeds.wrapper

import app.api3.FeedApi

class FeedsServiceHolder(val feedsService: FeedApi)
