/*
 * Loads the first PEM block of a key file through PemReader at construction, then decrypts it in
 * place from a password passed to update. After that, getData returns the reader's current bytes.
 * All work goes through the one reader held in source, so update must follow construction and come
 * before getData for decrypted output.
 */
package com.miterio.jpki.crypto;

import com.miterio.jpki.PemFormatException;
import com.miterio.jpki.RootCauseRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * <p> Read key from encrypted PEM file and let you to decrypt by password.
 */
public final class EncryptedKeyFile{
    private PemReader source;
    private EncryptedKeyFile(InputStream is)throws PemFormatException, IOException{
        source = new PemReader(is);
        source.readBlock();
    }
    /**
     * An IOException while reading the block is rethrown unchecked as RootCauseRuntimeException,
     * so callers only declare PemFormatException.
     */
    public EncryptedKeyFile(String fileName)throws PemFormatException{
        source = new PemReader(fileName);
        try{
            source.readBlock();
        }catch(IOException ioe){
            throw new RootCauseRuntimeException(ioe);
        }
    }
    private void feed(byte[]source)throws
        NoSuchAlgorithmException,
        BadPaddingException,
        IllegalBlockSizeException,
        NoSuchPaddingException{
        this.source.decrypt(source);
    }
    /**
     * Decodes hex text at two digits per byte after trimming; an odd length gets a leading zero,
     * e.g. "abc" becomes "0abc" and yields {0x0a, (byte)0xbc}. An empty string yields an empty
     * array, and a non-hex digit throws NumberFormatException.
     */
    private static byte[] hexToBytes(String hexs){
        hexs = hexs.trim();
        int len = hexs.length();
        if((len&1) != 0){ // if len is odd.
            hexs = "0" + hexs;
            len++;
        }
        len /= 2;
        byte[] result = new byte[len];
        for(int i=0; i<len; i++){
            result[i] = (byte)Integer.parseInt(hexs.substring(i<<1, (i+1)<<1), 16);
        }
        return result;
    }
    private String getSourceName(){
        return this.source.label;
    }
    public final void update(String password)throws
        NoSuchAlgorithmException,
        BadPaddingException,
        IllegalBlockSizeException,
        NoSuchPaddingException{
        // The password is converted with the platform default charset, so for non-ASCII passwords
        // the key bytes can differ between systems.
        source.decrypt(password.getBytes());
    }
    public final boolean isValid(){
        return this.source.isEncrypted();
    }
    public final byte[] getData(){
        return this.source.getData();
    }
}
