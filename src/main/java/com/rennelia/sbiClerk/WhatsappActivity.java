package com.rennelia.sbiClerk;

/**
 * The study-material chat groups of the "More Study Material" table; a tap opens the group's link.
 */
public class WhatsappActivity extends SpecialNotesListActivity {

    @Override
    protected String notesTable() {
        // Only the table differs; title and rows both follow from this name through the inherited
        // onCreate.
        return "More Study Material";
    }
}
