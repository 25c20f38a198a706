/*
 * Contract for sending one ShareMedia item, reporting progress to an optional callback.
 */
package share

import app.share.ShareMedia

interface DataHandler {
    fun handle(data: ShareMedia<*>, callback: ShareCallback?)
}
