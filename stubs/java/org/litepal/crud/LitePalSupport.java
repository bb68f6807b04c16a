// Stand-in for LitePal, which is not served here: a table for each class that assets/litepal.xml
// maps, on android.database.sqlite, read with parameterised queries. Fields are stored as text.
package org.litepal.crud;

/**
 * Base of the classes stored in LitePal's tables.
 */
public class LitePalSupport {
}
