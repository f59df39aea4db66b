package com.dorvevan.lovemagic.lovecalculator;

/**
 * Row holder: quote is the quote text, saved is "yes" or "no", and _id is the table key.
 */
public class Notes_Get_set {

    int _id;
    String quote;
    String saved;

    public Notes_Get_set() {

    }

    public Notes_Get_set(int id, String quotes, String saved) {
        this._id = id;
        this.quote = quotes;
        this.saved = saved;
    }

    /**
     * Leaves _id at 0. ADD_NOTES does not read it.
     */
    public Notes_Get_set(String quotes, String saved_status) {
        this.quote = quotes;
        this.saved = saved_status;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getSaved() {
        return saved;
    }

    public void setSaved(String saved) {
        this.saved = saved;
    }
}
