/*
 * Declares the Retrofit endpoints for search: hot words and hot books, multi-field search and its
 * filters, same-author lists, placeholder and hot keyword lists, and searches by book name or
 * tags. Each method returns an RxJava Single that emits one decoded response or an error. GET
 * methods send their arguments as query parameters, and POST methods send a request model as the
 * body.
 */
package data.search

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.SameAuthorBooksModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import com.elritix.data.search.network.model.request.TagsSearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SearchApi {

    @GET("v1/hotsearch.words")
    fun getHotWords(): Single<SearchHotModel>

    /**
     * Returns one page of results. getSearchFilters takes the same SearchModel body, so one
     * request object can drive both the result list and its filter options.
     */
    @POST("v1/search.multi")
    fun searchBooks(@Body search: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * Unlike getSameAuthorBooks, this returns a wrapper model rather than a plain list of books.
     */
    @GET("v1/search.same_author_new")
    fun getSameAuthorBooksNew(@Query("book_id") bookId: Int): Single<SameAuthorBooksModel>

    /**
     * is_get_current_book is sent as an Int flag, not a Boolean.
     */
    @GET("v1/search.same_author")
    fun getSameAuthorBooks(
        @Query("book_id") bookId: Int,
        @Query("is_get_current_book") is_get_current_book: Int
    ): Single<List<SearchBookModel>>

    @POST("v1/search.filters")
    fun getSearchFilters(@Body filter: SearchModel): Single<SearchFilterModel>

    @GET("v1/search.placeholder_list")
    fun getPlaceholderList(
        @Query("section") section: Int,
        @Query("num") num: Int
    ): Single<PlaceholderListModel>

    @GET("v1/search.hot_keyword")
    fun getHotKeywords(@Query("section") section: Int): Single<Array<String>>

    @POST("v1/search.book_name")
    fun searchByBookName(
        @Body body: SearchByBookNameModel
    ): Single<PaginationModel<SearchBookModel>>

    @POST("v1/search.book_tags")
    fun searchByBookTags(
        @Body body: TagsSearchModel
    ): Single<PaginationModel<SearchBookModel>>

    /**
     * section is nullable, and Retrofit leaves a null query parameter out of the URL, so the
     * request can go without it.
     */
    @GET("v1/hotsearch.book")
    fun getHotSearchBook(@Query("section") section: Int?): Single<SearchHotBookModel>

}
