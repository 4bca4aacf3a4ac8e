/*
 * Empty class with no members; nothing in it runs.
 */
package cu.android.chatapp;

public final class ChatAppApplication_ComponentTreeDeps {
}
