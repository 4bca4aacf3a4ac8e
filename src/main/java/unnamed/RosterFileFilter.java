/*
 * File filter that hands each accept decision to the static DirectoryRosterStore.a check on the
 * given file.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

import org.jivesoftware.smack.roster.rosterstore.DirectoryRosterStore;

public final class RosterFileFilter implements FileFilter {
   @Override
   public final boolean accept(File file) {
      return DirectoryRosterStore.a(file);
   }
}
