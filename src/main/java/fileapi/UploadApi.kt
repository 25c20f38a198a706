package fileapi

import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * File upload endpoints; both answer a list of {url} (parsed by FileUploadRepository).
 */
interface UploadApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path.
     */
    @Multipart
    @POST("xing-platform-app-ps/api/file/uploadFile")
    fun uploadFile(@Part file: MultipartBody.Part): Observable<ResponseBody>

    /**
     * Each list element goes as its own part, under the name the part was built with.
     */
    @Multipart
    @POST("xing-platform-app-ps/api/file/uploadFiles")
    fun uploadFiles(@Part files: List<MultipartBody.Part>): Observable<ResponseBody>
}
