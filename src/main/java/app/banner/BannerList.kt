/*
 * Wraps a list of Banner2 items in one holder type.
 */
package app.banner

class BannerList(val list: List<Banner2>)
