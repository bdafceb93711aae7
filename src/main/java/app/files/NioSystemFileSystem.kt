/*
 * Moves files and reads file metadata on the local file system through java.nio.file. move renames
 * in one atomic, replacing step and rethrows two NIO exception types as java.io exceptions. stat
 * reads basic attributes without following links and returns null if that read fails. It asks for
 * a link target only when the entry is itself a symbolic link, and it turns zero timestamps into
 * null through toMillisOrNull.
 */
package app.files

import java.io.FileNotFoundException
import java.io.IOException
import java.nio.file.FileSystemException
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.NoSuchFileException
import java.nio.file.StandardCopyOption
import java.nio.file.attribute.BasicFileAttributes
import java.nio.file.attribute.FileTime
import paths.PathParsing

public class NioSystemFileSystem : AbstractFileSystem() {
    companion object {
        // A zero timestamp means the file system does not report this time.
        @JvmStatic
        fun FileTime.toMillisOrNull(): Long? = toMillis().takeIf { it != 0L }
    }

    /**
     * If the target exists, REPLACE_EXISTING overwrites it within the same atomic move, so the old
     * target is never removed separately first.
     */
    override fun move(source: FilePath, target: FilePath) {
        try {
            Files.move(
                source.toNioPath(),
                target.toNioPath(),
                StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING,
            )
        } catch (e: NoSuchFileException) {
            throw FileNotFoundException(e.message)
        } catch (e: UnsupportedOperationException) {
            // An UnsupportedOperationException from Files.move surfaces to callers as an
            // IOException, so callers only need to handle IOException types.
            throw IOException("atomic move not supported")
        }
    }

    override fun stat(path: FilePath): FileMetadata? {
        val jPath = path.toNioPath()
        val attributes = try {
            Files.readAttributes(jPath, BasicFileAttributes::class.java, LinkOption.NOFOLLOW_LINKS)
        } catch (e: FileSystemException) {
            // Any FileSystemException, including NoSuchFileException for a missing path, yields
            // null; other IOExceptions still propagate.
            return null
        }

        val linkPath = attributes
            .isSymbolicLink()
            .takeIf { it }
            ?.let {
                // This runs only when the entry is a link, and the target text is passed to
                // PathParsing exactly as stored, so it may be relative.
                Files.readSymbolicLink(jPath)
            }

        return FileMetadata(
            isRegularFile = attributes.isRegularFile,
            isDirectory = attributes.isDirectory,
            symlinkTarget = linkPath?.toString()?.let { PathParsing.parse(it) },
            size = attributes.size(),
            createdAtMillis = attributes.creationTime()?.toMillisOrNull(),
            lastModifiedAtMillis = attributes.lastModifiedTime()?.toMillisOrNull(),
            lastAccessedAtMillis = attributes.lastAccessTime()?.toMillisOrNull(),
        )
    }

    override fun toString(): String = "NioSystemFileSystem"
}
