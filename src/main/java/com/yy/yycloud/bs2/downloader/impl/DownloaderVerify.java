/*
 * Supports the downloader with local file checks and naming. It reports free space under the app
 * cache directory, checks a finished file's SHA-1 against an expected hex string, and builds a
 * cache file path by hashing the download URL. The Context comes from BS2Factory each time it is
 * needed and is kept in m_context. byteArrayToHex serves both the SHA-1 and MD5 paths, so both
 * produce lowercase hex.
 */
package com.yy.yycloud.bs2.downloader.impl;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.BS2Factory;
import com.yysec.shell.StartShell;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DownloaderVerify {
    /**
     * Overwritten from BS2Factory on each call to getRomFeeBlockSize or genDownloadUrlFile rather
     * than set once.
     */
    private Context m_context;

    public long getRomFeeBlockSize() {
        m_context = BS2Factory.getInstance().getContent();
        File file_dir = new File(m_context.getCacheDir().getPath());
        StatFs stat = new StatFs(file_dir.getPath());
        long nBlockSize = stat.getBlockSize();
        long nBlocks = stat.getFreeBlocks();
        // Bytes free on the filesystem holding the cache directory; for example, a block size of
        // 4096 and 1000 free blocks gives 4096000. Both operands are long, so the product is
        // computed in long.
        return nBlockSize * nBlocks;
    }

    public boolean isExternalStorageWritable() {

        String state = Environment.getExternalStorageState();
        // The raw state string and the mounted constant go to StartShell.A unchanged, and its
        // result is returned as is.
        return StartShell.A(126, Environment.MEDIA_MOUNTED, state);
    }

    public int verifySha1(String file_path, String verify_value) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            return BS2Consts.RES.e_no_sha1_algorithm;
        }

        File f = new File(file_path);
        int return_state = BS2Consts.RES.success;
        // A directory or a missing path gives e_not_such_file without opening anything.
        if (f.isDirectory() || !f.exists()) {
            return_state = BS2Consts.RES.e_not_such_file;
        } else {
            FileInputStream fileStream = null;
            try {
                fileStream = new FileInputStream(file_path);
                DigestInputStream dis = new DigestInputStream(fileStream, md);
                byte[] tmpBytes = new byte[1024 * 256];
                // reading through the stream feeds the digest
                while (dis.read(tmpBytes) > 0) {
                }
                // The digest is complete only after read has returned -1, since every byte passed
                // through dis has updated md.
                byte[] new_value = dis.getMessageDigest().digest();
                String sha1_str = byteArrayToHex(new_value);
                dis.close();
                // The comparison is exact and case-sensitive, and the computed string is lowercase
                // hex, so verify_value must be lowercase to match; a null verify_value throws
                // NullPointerException here.
                if (sha1_str.compareTo(verify_value) != 0) {
                    return_state = BS2Consts.RES.e_verify_file_not_match;
                }
            } catch (FileNotFoundException fnfe) {
                return_state = BS2Consts.RES.e_not_such_file;
            } catch (IOException ioe) {
                return_state = BS2Consts.RES.e_read_file_error;
            } finally {
                // Closes the underlying stream on every path, including when an exception skipped
                // dis.close.
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return return_state;
    }

    private String keyMd5Hash(String key) {
        String cacheKey = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the same key can hash differently
            // where the defaults differ.
            byte[] md5bytes = messageDigest.digest(key.getBytes());
            cacheKey = byteArrayToHex(md5bytes);
        } catch (NoSuchAlgorithmException e) {
            // An empty string is returned when MD5 is unavailable.
            return "";
        }
        return cacheKey;
    }

    private String keyHash(String key) {
        // A null key yields the fixed name "nokey", so all null keys share one file.
        String result = "nokey";
        if (key != null) {
            result = keyMd5Hash(key);
            // When StartShell.C(125, result) returns true, the MD5 string is replaced by a decimal
            // character sum.
            if (StartShell.C(125, result)) {
                int cacheKey = 0;
                int length = key.length();

                for (int i = 0; i < length; i++) {
                    char ch = key.charAt(i);
                    // Adds ch * 7 % 31 for each char; for "ab", 97 * 7 % 31 = 28 and 98 * 7 % 31 =
                    // 4, giving "32".
                    cacheKey += ch * 7 % 31;
                }
                result = Integer.valueOf(cacheKey).toString();
            }
        }
        return result;
    }

    public String genDownloadUrlFile(String url) {
        String file_name;
        m_context = BS2Factory.getInstance().getContent();
        assert (m_context != null);

        file_name = m_context.getCacheDir().getPath() + "/";
        int idx = url.indexOf("://");
        String tmp_str = url.substring(idx);
        file_name = file_name + keyHash(tmp_str);
        file_name = file_name + ".tmp";

        return file_name;
    }

    public String byteArrayToHex(byte[] byteArray) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] resultCharArray = new char[byteArray.length * 2];
        int index = 0;
        for (byte b : byteArray) {
            // The byte widens to int with sign extension, so the mask keeps only the high nibble;
            // 0xAB (-85) gives 0xA then 0xB, written "ab". The output is twice the input length.
            resultCharArray[index++] = hexDigits[b >>> 4 & 0xf];
            resultCharArray[index++] = hexDigits[b & 0xf];
        }
        return new String(resultCharArray);
    }
}
