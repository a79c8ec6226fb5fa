package app.data.paging;

/**
 * A database that serves pages of UNICODE_DATA through a PageDao.
 */
public interface PagingDatabase {

    PageDao getPageDao();
}
