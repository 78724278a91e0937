/*
 * Adds an index, a size and a page type to the posting-id request for fetching newer comments.
 */
package com.renraria.community.mvp.bean.request;

public class PostingNewCommentListReq extends PostingDetailReq {
    public int size ;
    public int pagetype ;
    public int index ;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Mind the argument order: index and size come before the posting id, and page type comes
     * last.
     */
    public PostingNewCommentListReq(int index,int size,String postingid,int pagetype) {
        super(postingid);
        this.size = size;
        this.index = index;
        this.pagetype = pagetype;
    }
}
