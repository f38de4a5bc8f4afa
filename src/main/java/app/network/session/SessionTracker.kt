package app.network.session

import analytics.CompositeAnalyticsTracker

/**
 * The user's session, as the analytics trackers see it.
 */
class SessionTracker(val analyticsTracker: CompositeAnalyticsTracker)
