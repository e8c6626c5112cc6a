package model;

import java.io.Serializable;

/**
 * One row of the dream journal table "journal_list". Passed between screens as the Serializable
 * "item" extra.
 */
public class DreamEntry implements Serializable {
    public int id;
    /** Column dname. */
    public String category;
    /** Column subdream. */
    public String title;
    public String description;
    public String customDescription;
    /** Column dreamdatetime, the display date such as "05 Mar 2024". */
    public String dreamDateTime;
}
