/*
 * Plain data holder for one book entry: display name, description, purchase URL and a drawable
 * resource id for its cover.
 */
package com.rennelia.sbiClerk;

public class Books {
    public String bookName , bookDesc , bookUrl ;
    public int bookImage ;

    public Books(String bookName, String bookDesc, String bookUrl, int bookImage) {
        this.bookName = bookName;
        this.bookDesc = bookDesc;
        this.bookUrl = bookUrl;
        this.bookImage = bookImage;
    }
}
