/*
 * Decrypts an underlying stream in 8-byte blocks and serves the plaintext from a one-block buffer.
 * refillBuffer fetches a block only when the buffer is used up and decrypts it with
 * BlowfishCipher.processBlock over the arrays of a BlowfishContext. In CBC mode it then XORs the
 * result with the previous ciphertext block, or with the IV for the first block. One byte of the
 * next block is read ahead so the final block can be recognised and its padding removed.
 * available, skip and both read methods all go through refillBuffer.
 */
package com.sylatix.terminalsdk.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream that decrypts 8-byte Blowfish blocks, optionally in CBC mode,
 * and drops the padding given by the last byte of the final block.
 */
public class BlockCipherInputStream
  extends FilterInputStream
{
  private static final int CBC = 0x2;

  /**
   * Integer.MAX_VALUE marks that no lookahead byte has been read yet. After that the field holds
   * the first byte of the next block, or -1 at end of stream.
   */
  private int lookahead = Integer.MAX_VALUE;
  private byte[] buffer;
  private int bufferPos;
  private int bufferLen;
  private BlowfishContext cipher;

  private int[] cipherWords;
  private byte[] previousBlock;
  private byte[] feedback;
  private int mode;
  private final int rounds;

  public int available() throws IOException
  {
    refillBuffer();
    return this.bufferLen - this.bufferPos;
  }

  public long skip(long n) throws IOException {
    long skipped = 0L;
    for (; skipped < n; skipped += 1L) {
      int c = read();
      if (c == -1) {
        break;
      }
    }
    return skipped;
  }

  public boolean markSupported() {
    return false;
  }

  public int read(byte[] buf, int off, int len) throws IOException {
    int end = off + len;
    for (int offset = off; offset < end; offset++) {
      refillBuffer();
      if (this.bufferPos >= this.bufferLen) {
        // Example: off 0, len 10, and data runs out at offset 6, so this returns 10 - (10 - 6) =
        // 6. It returns -1 only when nothing was copied.
        return (offset == off) ? -1 : len - (end - offset);
      }

      buf[offset] = this.buffer[(this.bufferPos++)];
    }

    return len;
  }

  public int read() throws IOException {
    refillBuffer();
    if (this.bufferPos >= this.bufferLen) {
      return -1;
    }

    return this.buffer[(this.bufferPos++)] & 0xFF;
  }

  private int refillBuffer() throws IOException {
    if (this.lookahead == 2147483647) {
      this.lookahead = this.in.read();
    }
    // A new block is fetched only once all 8 positions are used. A shortened final block leaves
    // bufferPos below 8, so nothing more is read from in.
    if (this.bufferPos == 8) {
      this.buffer[0] = (byte)this.lookahead;
      if (this.lookahead < 0) {
        return this.bufferLen;
      }

      int bytesRead = 1;
      do
      {
        // in.read may return fewer bytes than asked, so this loops until 8 bytes arrive or the
        // stream ends.
        int i = this.in.read(this.buffer, bytesRead, 8 - bytesRead);
        if (i <= 0) {
          break;
        }
        bytesRead += i;
      }while (bytesRead < 8);

      if (bytesRead < 8)
      {
        throw new IllegalStateException("unexpected block size");
      }

      decryptBlock();

      this.lookahead = this.in.read();

      this.bufferPos = 0;

      // When no byte follows, the last plaintext byte gives the padding length: a final byte of 3
      // leaves 5 bytes to deliver.
      this.bufferLen = ((this.lookahead < 0) ? 8 - (this.buffer[7] & 0xFF) : 8);
    }

    return this.bufferLen;
  }

  private void xorWithFeedback() {
    for (int i = 0; i < 8; i++)
      this.buffer[i] = (byte)(this.buffer[i] ^ this.feedback[i]);
  }

  public BlockCipherInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean bigEndian, int mode)
    throws IOException
  {
    super(in);

    // Rounds are clamped to 3..16, so 20 becomes 16 and 1 becomes 3.
    this.rounds = Math.min(Math.max(rounds, 3), 16);

    this.buffer = new byte[8];
    this.feedback = new byte[8];
    this.previousBlock = new byte[8];

    this.cipherWords = new int[2];

    // Starting at 8 with bufferLen 8 makes the first read fetch a block.
    this.bufferPos = 8;
    this.bufferLen = 8;

    this.mode = mode;
    if (this.mode == CBC) {
      // iv is read only in CBC mode and then needs at least 8 bytes.
      System.arraycopy(iv, 0, this.feedback, 0, 8);
    }

    this.cipher = new BlowfishContext(key, this.rounds, true, bigEndian);
  }

  private void decryptBlock()
  {
    if (this.mode == CBC)
    {
      // The ciphertext is saved before decryption overwrites buffer, because it becomes the
      // feedback for the next block.
      System.arraycopy(this.buffer, 0, this.previousBlock, 0, this.buffer.length);
    }

    int d1 = (this.buffer[0] << 24 & 0xFF000000) + (this.buffer[1] << 16 & 0xFF0000) + (this.buffer[2] << 8 & 0xFF00) + (this.buffer[3] & 0xFF);
    int d2 = (this.buffer[4] << 24 & 0xFF000000) + (this.buffer[5] << 16 & 0xFF0000) + (this.buffer[6] << 8 & 0xFF00) + (this.buffer[7] & 0xFF);

    // false selects the decryption direction; the two result words land in cipherWords.
    BlowfishCipher.processBlock(d1, d2, false, this.rounds, this.cipher.pArray, this.cipher.sBoxes, this.cipherWords);

    d1 = this.cipherWords[0];
    d2 = this.cipherWords[1];

    this.buffer[0] = ((byte)(d1 >> 24));
    this.buffer[1] = ((byte)(d1 >> 16));
    this.buffer[2] = ((byte)(d1 >> 8));
    this.buffer[3] = ((byte)d1);
    this.buffer[4] = ((byte)(d2 >> 24));
    this.buffer[5] = ((byte)(d2 >> 16));
    this.buffer[6] = ((byte)(d2 >> 8));
    this.buffer[7] = ((byte)d2);
    // In any other mode each block is decrypted on its own, with no chaining.
    if (this.mode == CBC) {
      xorWithFeedback();
      System.arraycopy(this.previousBlock, 0, this.feedback, 0, this.previousBlock.length);
    }
  }
}
