/*
 * Adapts a list of CommentModel into rows of the mylist layout, one row per comment. Row views are
 * reused through a tagged ViewHolder, so the three child lookups happen only when a row is first
 * inflated.
 */
package ido.example.kutest.comment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ido.example.kutest.kuku0490.R;

import java.util.List;

public class MyListView extends ArrayAdapter<CommentModel>
{

    private final Activity context;

    private final List<CommentModel> commentList;

    public MyListView(Activity context, List<CommentModel> commentList)
    {

        super(context, R.layout.mylist, commentList);

        this.context = context;

        this.commentList = commentList;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {

        ViewHolder holder;

        // A null view means no recycled row is available, so a row is inflated and its children
        // are found once and stored in the tag.
        if (view == null)
        {

            LayoutInflater inflater = LayoutInflater.from(context);

            view = inflater.inflate(R.layout.mylist, parent, false);

            holder = new ViewHolder();

            holder.icon = view.findViewById(R.id.icon);

            holder.tvComment = view.findViewById(R.id.title);

            holder.timeComment = view.findViewById(R.id.timeComment);

            view.setTag(holder);

        } else
        {

            holder = (ViewHolder) view.getTag();

        }

        CommentModel curComment = commentList.get(position);

        holder.icon.setBackgroundResource(curComment.getIdIcon());

        // The badge shows the 1-based row number, so position 0 reads "1", drawn over the
        // comment's icon background.
        holder.icon.setText(String.valueOf(position+1));

        holder.tvComment.setText(curComment.getContents());

        holder.timeComment.setText(curComment.getDateComment());

        return view;

    }

    public class ViewHolder
    {

        TextView icon;
        TextView timeComment;

        TextView tvComment;

    }

}
