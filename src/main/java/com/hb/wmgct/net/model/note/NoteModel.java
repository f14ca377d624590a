/*
 * A single note holding content, creation time, id and timestamp as strings. Two notes count as
 * equal when their ids match, and the hash code follows the same id, so hash sets and list lookups
 * treat notes sharing an id as one.
 */
package com.hb.wmgct.net.model.note;

/**
 * 获取笔记列表数据实体类
 */
public class NoteModel {

    private String noteContent;
    private String noteCreateTime;
    private String noteId;
    private String timeStamp;


    public NoteModel() {

    }

    public NoteModel(String noteId,String noteCreateTime,String noteContent,String timeStamp) {
        this.noteId = noteId;
        this.noteCreateTime = noteCreateTime;
        this.noteContent = noteContent;
        this.timeStamp = timeStamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            NoteModel other = (NoteModel) obj;
            // Only the id is compared; content and both time fields play no part, and a null id
            // takes part as the empty string through getNoteId.
            return other.getNoteId().equals(this.getNoteId());
        }
    }

    @Override
    public int hashCode() {
        return getNoteId().hashCode();
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getNoteCreateTime() {
        return noteCreateTime;
    }

    public String getNoteId() {
        // A null id is replaced by the empty string and stored, so equals and hashCode always get
        // a non-null string here.
        if (noteId == null) {
            noteId = "";
        }
        return noteId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setNoteCreateTime(String noteCreateTime) {
        this.noteCreateTime = noteCreateTime;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
