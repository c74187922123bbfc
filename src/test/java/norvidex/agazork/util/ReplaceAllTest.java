package norvidex.agazork.util;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class ReplaceAllTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	
	// runs the program in dir as a user does: "status|stdout|stderr"
	private String run(String... args) throws Exception
	{
		// The classpath is made absolute against the test's own working directory, because the
		// child process runs inside the temporary folder.
		ProcessBuilder b = new ProcessBuilder("java", "-cp", new File("target/classes").getAbsolutePath(), "norvidex.agazork.util.ReplaceAll");
		b.command().addAll(List.of(args));
		Process p = b.directory(dir.getRoot()).start();
		// Standard output is read to its end before waitFor, so the child cannot stall on a full
		// pipe.
		String out = new String(p.getInputStream().readAllBytes());
		return p.waitFor() + "|" + out + "|" + new String(p.getErrorStream().readAllBytes());
	}
	
	@Test
	public void renames() throws Exception
	{
		Path d = dir.getRoot().toPath();
		for(String n : List.of("sfx.a", "k", "sfx.b", "b", "c.snd.d"))
			Files.writeString(d.resolve(n), n);
		// The option pair sits mid-list, yet sfx.a still loses its prefix while c.snd.d gets x_.
		// sfx.b is left unrenamed and unreported because b already exists.
		assertEquals("0|sfx.a -> a\nc.snd.d -> c.x_d\n|", run("sfx.a", "k", "sfx.b", "-replace", "sfx\\.|snd\\.", "-by", "x_", "c.snd.d"));
		assertEquals("[a, b, c.x_d, k, sfx.b]", new TreeSet<>(List.of(dir.getRoot().list())).toString());
		assertEquals("b", Files.readString(d.resolve("b")));
	}
	
	@Test
	public void usage() throws Exception
	{
		// With no arguments the program should exit with status 1, print nothing to standard
		// output and put the usage text on standard error.
		assertTrue(run().startsWith("1||USAGE : ReplaceAll [-replace"));
	}
}
