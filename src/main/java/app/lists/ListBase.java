/*
 * Empty subclass of UtilityBase, used as the parent of ListUtil.
 */
package app.lists;

import support.UtilityBase;

public class ListBase extends UtilityBase {
}
