/*
 * Backs an expandable list in which each group is a courseware and each child is one of its notes.
 * Groups are kept in a list and notes in a map keyed by courseware id, filled separately by
 * setCourseWareData and setNoteData. Each lookup turns a group position into its id and then into
 * the stored list, and returns null or 0 when either is missing. A tap on a note's delete button
 * goes through onClick to the fragment's delete dialog, and removeNote later drops the deleted ids
 * from the stored lists.
 */
package com.hb.wmgct.ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hb.studycontrol.net.model.course.CourseWareModel;
import com.hb.wmgct.R;
import com.hb.wmgct.net.model.note.NoteModel;
import com.hb.wmgct.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 笔记分组列表适配器
 * 
 */
public class NoteExpandableAdapter extends BaseExpandableListAdapter implements View.OnClickListener {

	/**
	 * Also read by NoteExpandToggleListener to load its button labels.
	 */
	Context context;

	private LayoutInflater inflater;

	// 分组内容
	private List<CourseWareModel> courseWares;

	// 所有分组下面的笔记
	private HashMap<String, List> notesByCourseware;

	// 笔记页号
	private int pageNumber = 1;

	/**
	 * Must be a CourseNoteFragment for the delete button to work, since onClick casts it to that
	 * type.
	 */
	private BaseFragment fragment;

	public NoteExpandableAdapter(Context context, BaseFragment fragment) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.fragment = fragment;
	}

	/**
	 * Each method that reads the lists calls this, directly or through getChild or getGroup, so
	 * they all work before any data has been set.
	 */
	private void initLists() {
		if (courseWares == null) {
			courseWares = new ArrayList<CourseWareModel>();
		}

		if (notesByCourseware == null) {
			notesByCourseware = new HashMap<String, List>();
		}
	}

	/**
	 * 根据笔记ID删除分组下面的笔记
	 */
	private void removeNoteById(String noteId) {
		// Goes through every courseware's list instead of stopping at the first match. Each list
		// loses at most one note, the first one NoteModel.equals finds equal to a probe that
		// carries only this id, and each removal refreshes the view.
		Iterator<Entry<String, List>> iterator = notesByCourseware.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, List> item = iterator.next();
			List notes = item.getValue();
			if (notes != null) {
				NoteModel fakeNote = new NoteModel();
				fakeNote.setNoteId(noteId);

				int index = notes.indexOf(fakeNote);
				if (index >= 0) {
					notes.remove(index);
					this.notifyDataSetChanged();
				}
			}
		}
	}

	public void addPageNumber() {
		// Moves to the next page through the synchronized setter; for example, 1 becomes 2.
		this.setPageNumber(this.getPageNumber() + 1);
	}

	@Override
	public Object getChild(int gp, int cp) {
		// Returns null when the group is out of range, has no stored list, or the child index is
		// past the end. With groups A and B and three notes under B, (1, 2) gives B's last note
		// and (1, 3) gives null.
		initLists();
		int groupsNumber = courseWares.size();
		if (gp >= 0 && gp < groupsNumber) {
			String cwId = courseWares.get(gp).getCoursewareId();
			List notes = notesByCourseware.get(cwId);
			if (notes != null) {
				int childCount = notes.size();
				if (cp >= 0 && cp < childCount) {
					return notes.get(cp);
				}
			}
		}

		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions within the group, not note ids.
		return childPosition;
	}

	@Override
	public View getChildView(int gp, int cp, boolean isLastChild, View convertView, ViewGroup parent) {
		NoteViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.course_note_item, null);

			viewHolder = new NoteViewHolder();
			viewHolder.contentView = (TextView) convertView.findViewById(R.id.note_item_content);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.note_item_time);
			viewHolder.deleteButton = (ImageView) convertView.findViewById(R.id.note_item_delete_btn);
			viewHolder.expandButton = (Button) convertView.findViewById(R.id.note_item_expand_btn);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.note_item_title);

			// Listeners are attached only when a row is first built. The delete button goes to
			// this adapter, and the expand button goes to a toggle bound to this holder.
			viewHolder.deleteButton.setOnClickListener(this);

			View.OnClickListener expandListener = new NoteExpandToggleListener(this, viewHolder);
			viewHolder.expandButton.setOnClickListener(expandListener);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NoteViewHolder) convertView.getTag();
		}

		NoteModel note = (NoteModel) getChild(gp, cp);
		if (note == null) {
			note = new NoteModel();
		}

		// Positions are rewritten on every bind because rows are recycled; onClick uses them,
		// through the delete button's tag, to find the note that was tapped.
		viewHolder.groupPosition = gp;
		viewHolder.childPosition = cp;
		viewHolder.contentView.setText(note.getNoteContent());
		viewHolder.timeView.setText(note.getTimeStamp());

		viewHolder.deleteButton.setTag(viewHolder);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		initLists();

		int groupCount = courseWares.size();
		if (groupPosition >= 0 && groupPosition < groupCount) {
			String cwId = courseWares.get(groupPosition).getCoursewareId();
			List notes = notesByCourseware.get(cwId);
			if (notes != null) {
				return notes.size();
			}
		}

		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		initLists();

		int groupCount = courseWares.size();
		if (groupPosition >= 0 && groupPosition < groupCount) {
			return courseWares.get(groupPosition);
		}

		return null;
	}

	@Override
	public int getGroupCount() {
		initLists();
		return courseWares.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int gp, boolean isExpanded, View convertView, ViewGroup parent) {
		NoteGroupViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.course_note_group_item, null);
			viewHolder = new NoteGroupViewHolder(this);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.course_note_group_item_name);
			viewHolder.arrowView = (ImageView) convertView.findViewById(R.id.course_note_group_item_arrow);
			viewHolder.divider = convertView.findViewById(R.id.course_note_group_item_divider);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (NoteGroupViewHolder) convertView.getTag();
		}

		CourseWareModel cw = (CourseWareModel) getGroup(gp);
		viewHolder.nameView.setText(cw.getCoursewareName());

		if (isExpanded) {
			viewHolder.arrowView.setImageResource(R.drawable.arrow_up_orange);
		} else {
			viewHolder.arrowView.setImageResource(R.drawable.arrow_down_orange);
		}

		if (gp == 0) {
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.divider.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	public List<NoteModel> getNoteData(String coursewareId) {
		initLists();

		// Returns the stored list itself, or null when none was ever set for this id.
		// CourseGroupExpandListener uses that null to decide whether to load notes.
		return this.notesByCourseware.get(coursewareId);
	}

	public int getPageNumber() {
		return pageNumber;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public void onClick(View view) {
		Object object = view.getTag();

		// 操作笔记
		if (object != null && object instanceof NoteViewHolder) {
			NoteViewHolder viewHoler = (NoteViewHolder) object;
			NoteModel note = (NoteModel) getChild(viewHoler.groupPosition, viewHoler.childPosition);

			if (note != null) {
				// Only the delete button acts; views with any other id are ignored.
				switch (view.getId()) {
				// 删除笔记
				case R.id.note_item_delete_btn:
					((CourseNoteFragment) fragment).showDelNoteDialog(note.getNoteId());
					break;

				default:
					break;
				}
			}
		}

	}

	/**
	 * A null list is ignored. Otherwise each id is removed from every courseware, and the view
	 * refreshes once more at the end, even when nothing matched.
	 */
	public void removeNote(List<String> noteIds) {
		initLists();

		if (noteIds != null) {
			for (String noteId : noteIds) {
				removeNoteById(noteId);
			}

			this.notifyDataSetChanged();
		}
	}

	public void setCourseWareData(List<CourseWareModel> data) {
		initLists();

		if (data != null) {
			// Replaces the groups in place but keeps the stored note lists, which attach again to
			// any courseware whose id comes back. A null list leaves everything unchanged.
			courseWares.clear();
			courseWares.addAll(data);
			notifyDataSetChanged();
		}

	}

	public void setNoteData(String coursewareId, List<NoteModel> data) {
		initLists();

		// Replaces any earlier list for this id and stores the caller's list itself, so later
		// removals change that same list. A null id or a null list is ignored.
		if (coursewareId != null && data != null) {
			// 更新或添加笔记数据
			notesByCourseware.put(coursewareId, data);
			this.notifyDataSetChanged();
		}

	}

	public synchronized void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

}
