/*
 * Uploads files through the UploadApi Retrofit service and returns the uploaded files' RequestUrl
 * entries. The service is created on first use. Both methods unwrap the ListResponse through
 * ListDataTransformer and then its items. Both subscribe on the io scheduler.
 */
package upload

import app.network.RetrofitManagerProvider
import app.network2.ListDataTransformer as PagerNetworkTransform
import app.network2.ListResponse
import app.network2.RequestUrl
import app.ui.ext.io
import io.reactivex.rxjava3.core.Observable
import fileapi.UploadApi
import fileapi.UploadParts
import io.reactivex.rxjava3.functions.Function
import java.io.File

class FileUploadRepository {
    /**
     * ServiceFactory runs only on the first service access, and later calls reuse that instance.
     */
    private val serviceLazy = lazy(ServiceFactory)

    private val service: UploadApi
        get(): UploadApi = serviceLazy.value

    /**
     * Sends one multipart part named "file".
     */
    fun uploadFile(file: File): Observable<List<RequestUrl>> {
        return service
                .uploadFile(file = UploadParts.create(file, "file"))
                .compose(PagerNetworkTransform(RequestUrl::class.java))
                .map(ListResponseMapper)
                .subscribeOn(io)
    }

    /**
     * Each file becomes a part named "files". An empty list still sends a request, with no parts.
     */
    fun uploadFiles(files: List<File>): Observable<List<RequestUrl>> {
        val parts = files.map {
            UploadParts.create(it, "files")
        }
        return service
                .uploadFiles(files = parts)
                .compose(PagerNetworkTransform(RequestUrl::class.java))
                .map(FilesResponseMapper)
                .subscribeOn(io)
    }


    private object ServiceFactory : () -> UploadApi {
        override fun invoke(): UploadApi = RetrofitManagerProvider.getManager().create(
                UploadApi::class.java)
    }

    private object ListResponseMapper : Function<ListResponse<RequestUrl>, List<RequestUrl>> {
        override fun apply(t: ListResponse<RequestUrl>): List<RequestUrl> {
            return t.items
        }
    }

    private object FilesResponseMapper : Function<ListResponse<RequestUrl>, List<RequestUrl>> {
        override fun apply(t: ListResponse<RequestUrl>): List<RequestUrl> {
            return t.items
        }
    }
}
