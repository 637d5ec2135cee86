package mappers

import app.book.model.BookEntity
import com.elritix.data.network.model.BookModel
import mapper.EntityMapper

/** A fetched book as its stored row. */
fun BookModel.toData(): BookEntity = EntityMapper.toBookEntity(this)
