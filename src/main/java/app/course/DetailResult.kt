/*
 * Response wrapper whose data payload is a Banner2.
 */
package app.course

import app.banner.Banner2

class DetailResult(val data: Banner2)
