/*
 * Checks an RSA signature with SHA1 over the UTF-8 bytes of content, using a Base64 X.509 public
 * key and a Base64 signature. Any exception, such as a key or signature that fails to parse, is
 * printed and leaves the result false.
 */
package com.jalvato.xiche.pay;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier {
    public static boolean verify(String content, String sign, String publicKey) {
        boolean result = false;
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] encodedKey = Base64.decode(publicKey);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

            java.security.Signature signature = java.security.Signature.getInstance("SHA1WithRSA");
            signature.initVerify(pubKey);
            signature.update(content.getBytes("UTF-8"));
            result = signature.verify(Base64.decode(sign));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
