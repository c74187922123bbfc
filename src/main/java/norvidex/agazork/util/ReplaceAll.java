/*
 * Renames each file argument whose path contains a regex match, replacing every match in the whole
 * path. Options apply only to the file arguments after them.
 */
package norvidex.agazork.util;

import java.io.File;

public class ReplaceAll
{
	public static void main(String args[])
	{
		String regex = "sfx.";
		String replacement = "";
		int f; // file
		
		if(args.length == 0)
		{
			System.err.println("USAGE : ReplaceAll [-replace <regex>] [-by <replacement>] file1 [file2 [...]]");
			System.exit(1);
		}	
		
		for(f = 0; f < args.length; f++)
		{
			// searching for configuration options
			if(args[f].equals("-replace") && (f + 1 < args.length))
			{
				f++;
				regex = args[f];
				continue;
			}
			// An option given as the last argument has no value, so it is treated as a file name.
			if(args[f].equals("-by") && (f + 1 < args.length))
			{
				f++;
				replacement = args[f];
				continue;
			}
			
			// replace in files
			if(args[f].matches(".*(?:" + regex + ").*"))
			{
				File in = new File(args[f]);
				File out = new File(args[f].replaceAll(regex, replacement));
				// Skips the file, with no message, when the target name already exists or the
				// rename fails.
				if(out.exists() || !in.renameTo(out))
					continue;
				System.out.println(in + " -> " + out);
			}
		}
		
		System.exit(0);
	}
}
