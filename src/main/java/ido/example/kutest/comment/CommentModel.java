/*
 * Holds one comment for the comment list: its text, its date as ready-made display text, and
 * idIcon, a resource id that MyListView sets as the row badge background.
 */
package ido.example.kutest.comment;

public class CommentModel

{

    private String contents;

    private String dateComment;

    private int idIcon;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getIdIcon() {
        return idIcon;
    }

    public void setIdIcon(int idIcon) {
        this.idIcon = idIcon;
    }

    public String getDateComment() {
        return dateComment;
    }

    public void setDateComment(String dateComment) {
        this.dateComment = dateComment;
    }
}
