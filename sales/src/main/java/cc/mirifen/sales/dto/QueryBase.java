/*
 * Holds the page number and size shared by query objects, both nullable with no default. They are
 * protected so that subclasses such as CluePoolQuery can read them directly.
 */
package cc.mirifen.sales.dto;

public class QueryBase {

    protected Integer currentPage;

    protected Integer pageSize;

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
