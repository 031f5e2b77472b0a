/*
 * Checks that a link with no slash gets a file name made only of digits.
 */
package util;

import static org.junit.Assert.*;

import org.junit.Test;

public class DownloadUtilsTest {

    @Test
    public void aLinkWithoutSlashIsNamedByTime() {
        assertTrue(DownloadUtils.fileNameFromUrl("song.mp3").matches("\\d+"));
    }
}
