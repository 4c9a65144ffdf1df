/*
 * Computes an HMAC with two MessageDigest instances of one algorithm. The inner digest is primed
 * with the key XOR 0x36 and receives the message. The outer digest is primed with the key XOR 0x5c
 * and receives only the inner result. After each digest both are primed again, so one object
 * yields successive MACs under the same key. Static helpers read a line from standard input while
 * a ProgressSpinner shows a prompt.
 */
package com.miterio.jpki.crypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * This class computes a Hash-based Message Authentication Code -- HMAC -- using
 * a specified message digest. To use, first construct an object for the
 * desired algorithm, then call "update" as needed and finally "digest" to
 * obtain the hmac value.
 *
 *      byte[]key = "This is the key.".getBytes();
 *      byte[]value = "This is the line.".getBytes();
 *      HmacCalculator c = new HmacCalculator("SHA-1", key);
 *      byte[]hmac1 = c.computeMac(value);
 *
 *      //      or
 *
 *      HmacCalculator c = new HmacCalculator("SHA-1", key);
 *      c.update(value);
 *      byte[]data = c.digest();
 *
 * The static helpers read a line from standard input while a prompt is shown.
 */
public class HmacCalculator{
    /**
     * Starts the spinner before blocking on the read; returns null when input has ended or when
     * the read throws IOException.
     */
    public static String readLineWithPrompt(String prompt){
        ProgressSpinner ps = new ProgressSpinner(prompt);
        ps.start();
        String r = null;
        try{
            InputStreamReader isr = new InputStreamReader(System.in);
            BufferedReader bfr = new BufferedReader(isr);
            r = bfr.readLine();
        }catch(IOException ioe){
        }finally{
            // Runs in finally so the spinner is stopped whether or not the read succeeded.
            ps.finish();
        }
        return r;
    }
    private static String readLineWithSpinner(String prompt, int delay){
        ProgressSpinner ps = new ProgressSpinner(prompt);
        ps.setDelay(delay);
        ps.start();
        String r = null;
        try{
            InputStreamReader isr = new InputStreamReader(System.in);
            BufferedReader bfr = new BufferedReader(isr);
            r = bfr.readLine();
        }catch(IOException ioe){
        }finally{
            ps.finish();
        }
        return r;
    }
    private static String promptPassword(){
        return readLineWithPrompt("Password: ");
    }
    private static String promptPasswordRetry(){
        return readLineWithPrompt("Password: ");
    }
    //============================================================================
    // begins hmac implementation

    private MessageDigest innerDigest;
    private MessageDigest outerDigest;

    /**
     * Kept so digest can rebuild the pads after MessageDigest.digest has reset both digests.
     */
    private byte[] keyBytes;

    private int blockSize;

    private String algorithm;

    /**
     * Default constructor. No digests are created.
     */
    public HmacCalculator(){
    }

    /**
     * Constructs a HMAC calculation object.
     *
     * @param digestAlgorithm Name of the digest that underlies the MAC process.
     * @param key Key to be used in computing the hmac.
     */
    public HmacCalculator(String digestAlgorithm, byte[]key)throws NoSuchAlgorithmException{
        innerDigest = MessageDigest.getInstance(digestAlgorithm);
        outerDigest = MessageDigest.getInstance(digestAlgorithm);
        // Digests longer than 32 bytes get a 128-byte block; for example SHA-1 (20 bytes) gives 64
        // and SHA-512 (64 bytes) gives 128.
        blockSize = innerDigest.getDigestLength() > 32 ? 128 : 64;
        keyBytes = key;
        // Needs blockSize set first, since initPads sizes its pad array from it.
        initPads(key);
    }

    private void initPads(byte[]key){
        // Initialize padded-to-blocksize pair...
        byte[] ki = new byte[blockSize];    // blocksize is 64 for MD5 & SHA-1/256, 128 for SHA-384/512

        // pad to block size, longer keys are truncated
        int keyLen = key.length;
        // Bytes past the key stay zero, so a 16-byte key becomes 16 key bytes followed by zeros up
        // to the block size.
        System.arraycopy(key, 0, ki, 0, keyLen > ki.length ? ki.length : keyLen);

        byte[] produce = new byte[ki.length];
        // One buffer is reused for both pads; the inner pad is handed to innerDigest before the
        // loop below overwrites it with the outer pad.
        for(int i=0; i<ki.length; i++)produce[i] = (byte)(ki[i]^0x36);
        innerDigest.update(produce);
        for(int i=0; i<ki.length; i++)produce[i] = (byte)(ki[i]^0x5c);
        outerDigest.update(produce);
    }

    /**
     * Updates MAC computation with specified buffer contents.
     *
     * @param b Buffer containing data to be processed
     */
    public final void update(byte[]b){
        // Message data goes only to the inner digest; the outer one sees just the inner hash,
        // inside digest.
        innerDigest.update(b);
    }

    /**
     * Returns the computed hmac value. Both digests are reset afterwards,
     * and the key pads are applied again.
     *
     * @return Computed hmac
     */
    public final byte[] digest(){
        byte[] t = innerDigest.digest();
        outerDigest.update(t);
        t = outerDigest.digest();
        // Without this, the next MAC would be computed with no key material in either digest.
        initPads(keyBytes);
        return t;
    }

    /**
     * Updates the MAC with the supplied buffer and returns the hmac.
     */
    public final byte[] computeMac(byte[]b){
        // Any bytes already passed to update are part of this MAC too.
        update(b);
        return digest();
    }
}
