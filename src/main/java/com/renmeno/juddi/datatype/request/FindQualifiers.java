/*
 * Keeps added qualifiers in order in a Vector next to public boolean fields that callers can test
 * directly. The two stay in step only when entries go through addFindQualifier;
 * getFindQualifierVector hands out the live Vector, and adding to it directly sets no flag.
 */
package com.renmeno.juddi.datatype.request;

import com.renmeno.juddi.datatype.RegistryObject;

import java.util.Vector;

/** The find qualifiers of a find request; adding one sets the flag of its name (any case). */
public class FindQualifiers implements RegistryObject {
    /**
     * Every flag starts false and nothing here clears one, so conflicting flags such as
     * sortByNameAsc and sortByNameDesc can both end up true.
     */
    public boolean andAllKeys, approximateMatch, binarySort, bindingSubset;
    public boolean caseInsensitiveMatch, caseInsensitiveSort, caseSensitiveMatch, caseSensitiveSort;
    public boolean combineCategoryBags, diacriticInsensitiveMatch, diacriticSensitiveMatch, exactMatch;
    public boolean exactNameMatch, orAllKeys, orLikeKeys, serviceSubset;
    public boolean signaturePresent, sortByDateAsc, sortByDateDesc, sortByNameAsc;
    public boolean sortByNameDesc, uts10;
    private Vector findQualifierVector = new Vector();

    public Vector getFindQualifierVector() { return findQualifierVector; }

    public void addFindQualifier(FindQualifier findQualifier) {
        // Stored before the value is read, so unknown, duplicate and null-valued qualifiers are
        // all kept; a null argument is stored and then throws NullPointerException.
        findQualifierVector.add(findQualifier);
        String value = findQualifier.getValue();
        if (value == null) return;
        // For example, "SortByNameAsc" lower-cases to "sortbynameasc" and sets sortByNameAsc; a
        // value matching no case changes no flag.
        switch (value.toLowerCase()) {
        case "andallkeys": andAllKeys = true; break;
        case "approximatematch": approximateMatch = true; break;
        case "binarysort": binarySort = true; break;
        case "bindingsubset": bindingSubset = true; break;
        case "caseinsensitivematch": caseInsensitiveMatch = true; break;
        case "caseinsensitivesort": caseInsensitiveSort = true; break;
        case "casesensitivematch": caseSensitiveMatch = true; break;
        case "casesensitivesort": caseSensitiveSort = true; break;
        case "combinecategorybags": combineCategoryBags = true; break;
        case "diacriticinsensitivematch": diacriticInsensitiveMatch = true; break;
        case "diacriticsensitivematch": diacriticSensitiveMatch = true; break;
        case "exactmatch": exactMatch = true; break;
        case "exactnamematch": exactNameMatch = true; break;
        case "orallkeys": orAllKeys = true; break;
        case "orlikekeys": orLikeKeys = true; break;
        case "servicesubset": serviceSubset = true; break;
        case "signaturepresent": signaturePresent = true; break;
        case "sortbydateasc": sortByDateAsc = true; break;
        case "sortbydatedesc": sortByDateDesc = true; break;
        case "sortbynameasc": sortByNameAsc = true; break;
        case "sortbynamedesc": sortByNameDesc = true; break;
        // The hyphenated name maps to the uts10 field.
        case "uts-10": uts10 = true; break;
        }
    }
}
