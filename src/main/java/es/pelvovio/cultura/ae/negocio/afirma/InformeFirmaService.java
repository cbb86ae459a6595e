package es.pelvovio.cultura.ae.negocio.afirma;

import afirma.DTODocumentoFirmado;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.FIleUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import net.sourceforge.barbecue.Barcode;
import net.sourceforge.barbecue.BarcodeFactory;
import net.sourceforge.barbecue.BarcodeImageHandler;

import org.apache.log4j.Logger;

/**
 * Servicio encargado de generar un pfd resumen de firma a partir de un documento devuelto por un
 * servicio de afirmaJDoc.
 */
public class InformeFirmaService extends Service
	implements IInformeFirmaService
{
	/**
	 * Log.
	 */
	private static Logger logger = Logger.getLogger(InformeFirmaService.class);
  
    /**
	 * Factor que se utilizará para reducir el tamaño de página del pdf original
	 * y dejar así espacio para escribir el pie de firma correspondiente.
	 */
	private static Integer REDUCEPERCENT = 80; 

  
 
    /**
	 * Método que recibe un DTO con el distinto información por página del documento. Con estos datos 
	 * genera el pie de firma correspondiente pie de firma en un PdfPTable. 
	 * @param pie
	 * 		DTO con los datos a interpretar.
	 * @return
	 * 		Objeto con la tabla de firma que se pondrá en cada pagina
	 */
	private PdfPTable generarPieDeFirma(PieFirmaDTO pie) throws DocumentException
	{
		
		// Builds a five-column footer: a header across all columns, then a row of label, signers
		// over two columns, label and date. Next comes a row of five single cells, then the
		// barcode across the full width. Each row's spans must add up to 5 to match PdfPTable(5).
		// Throws DocumentException with the cause if anything fails, including writing the
		// temporary barcode file.
		try{
			
			Font fuente = new Font(Font.HELVETICA, 7);
	
			// Creación de cadenas para escribirlas en el pie del PDF
			String textoCodigo = "Código Seguro de verificación";
			String textoVerificacion = "Permite la verificación de una\n " +
				"copia de este documento electrónico en la dirección: ";
			String textoLegal = "Este documento incorpora firma electrónica de " +
				"acuerdo a la Ley 59/2003, de 19 de diciembre, de firma electrónica.";
						
			String nombreFirmantes = "";
			
			PdfPTable tabla = new PdfPTable(5);
			tabla.setWidthPercentage(100);
			tabla.setSpacingBefore(0f);
			tabla.setHorizontalAlignment(Element.ALIGN_CENTER);			
			
			// Signer names are joined with no separator, so any spacing must come from the names
			// themselves.
			for (int i = 0; i < pie.getListaFirmantes().length; i++)
				nombreFirmantes += pie.getListaFirmantes()[i];
			
			String mensajeCabecera = textoCodigo + ": "	+ 
				pie.getCodigoSeguroVerificacion()
				+ " ." + textoVerificacion + pie.getServidorVerificacion() +
				" \n" + textoLegal;
			PdfPCell cabecera = new PdfPCell(new Paragraph(mensajeCabecera,
					fuente));
			
			//la cabecera lleva a 5 columnas
			cabecera.setColspan(5);
			cabecera.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			
			PdfPCell cuerpo1_1 = new PdfPCell(new Paragraph("FIRMADO POR",
					fuente));
			cuerpo1_1.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			PdfPCell cuerpo1_2 = new PdfPCell(new Paragraph(nombreFirmantes.toUpperCase()
					, fuente));
			// Spans 2 so this row totals 1+2+1+1 = 5 columns.
			cuerpo1_2.setColspan(2);
			cuerpo1_2.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			PdfPCell cuerpo1_4 = new PdfPCell(new Paragraph("FECHA Y HORA",
					fuente));
			cuerpo1_4.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			String formato = "dd/MM/yyyy HH:mm:ss";
			SimpleDateFormat smf = new SimpleDateFormat(formato);
			PdfPCell cuerpo1_5 = new PdfPCell(new Paragraph(smf.format(pie.getFechaFirma()),
							fuente));
			
			cuerpo1_5.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			
			
			
			PdfPCell cuerpo2_1 = new PdfPCell(new Paragraph("ID. FIRMA",
					fuente));
			cuerpo2_1.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			PdfPCell cuerpo2_2 = new PdfPCell(new Paragraph(pie.getServidorFirma()
					, fuente));
			cuerpo2_2.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			PdfPCell cuerpo2_3 = new PdfPCell(new Paragraph(
					pie.getCodigoSeguroVerificacion(), fuente));
			cuerpo2_3.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			PdfPCell cuerpo2_4 = new PdfPCell(new Paragraph("PÁGINA",
					fuente));
			cuerpo2_4.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			PdfPCell cuerpo2_5 = new PdfPCell(new Paragraph(pie.getPagina() + "/" + pie.getTotalPaginas(),
					fuente));
			cuerpo2_5.setHorizontalAlignment(Element.ALIGN_CENTER);
			
			//generamos el codigo de barras en formato png
			File barcodeFile = File.createTempFile("barcode", ".gif");
			// Encodes the verification code in Code 128 set B, rendered at resolution 200 and
			// scaled to 40% in the PDF.
			Barcode codigo = BarcodeFactory.createCode128B(pie.getCodigoSeguroVerificacion());
			codigo.setResolution(200);
			BarcodeImageHandler.savePNG(codigo, barcodeFile);			
			Image img_codigo = Image.getInstance(barcodeFile.
					getAbsolutePath());
			barcodeFile.delete();
			img_codigo.scalePercent(40f);
			// The chunk offset moves the image 40 points to the right and none vertically.
			PdfPCell cuerpo3_1 = new PdfPCell(new Phrase(new Chunk(img_codigo,
					40f, 0f)));
			cuerpo3_1.setColspan(5);
			
			
			tabla.addCell(cabecera);			
			
			tabla.addCell(cuerpo1_1);
			tabla.addCell(cuerpo1_2);
			tabla.addCell(cuerpo1_4);
			tabla.addCell(cuerpo1_5);
			
			tabla.addCell(cuerpo2_1);
			tabla.addCell(cuerpo2_2);
			tabla.addCell(cuerpo2_3);
			tabla.addCell(cuerpo2_4);
			tabla.addCell(cuerpo2_5);
			
					
			tabla.addCell(cuerpo3_1);
		
			
	
			
			return tabla;
			
		}catch(Exception e){
			logger.error("Error al creaer el informe de firma");
			throw new DocumentException(e);
		}
	}
    
    /**
     * Passing null makes the byte[] overload use the document stored in afirmaJDOC.
     */
    public FileInputStream generarInformeFirma(double id)
            throws Exception 
    {
        byte[] docFirmado=null;
        return generarInformeFirma(docFirmado, id);
    }

    
    /* (non-Javadoc)
     * @see es.pelvovio.cultura.ae.negocio.afirma.IInformeFirmaService#generarInformeFirma(java.lang.String, double)
     */
    public FileInputStream generarInformeFirma(String pathDocFirmado, double id)
    {
        byte[] docFirmado=null;
        try
        {
            // If reading fails, docFirmado stays null and the stored document is used instead.
            docFirmado = FIleUtil.obtnerContenidoFichero(pathDocFirmado);
        }
        catch (Exception e)
        {
            logger.error("Error al obtener el informe de firma",e);
        }
    	return generarInformeFirma(docFirmado, id);
    }
    
    /* (non-Javadoc)
     * @see es.pelvovio.cultura.ae.negocio.afirma.IInformeFirmaService#generarInformeFirma(byte[], double)
     */
    public FileInputStream generarInformeFirma(byte[] docFirmado, double id)
    {
        // Returns null when a temporary file or the PDF cannot be read or written. Other
        // exceptions, such as from the service lookup, propagate.
        File resultado = null;
        FileInputStream fis = null;
        try 
		{
        	
            AfirmaService afs = (AfirmaService)ServiceLocator.getInstance(AfirmaService.class);
            DTODocumentoFirmado doc = afs.getDocumentoFirmado(id);
            PieFirmaDTO pie = afs.getPieDeFirma(doc);
            
            // The prefix includes the id, so id 12 gives "res12.0". "res" alone already meets
            // createTempFile's three-character minimum.
            resultado = File.createTempFile("res" + id, ".pdf");
            

            if (docFirmado == null)
            {
            	 docFirmado = doc.getDocumento();
            }

            PdfReader pdfReader = new PdfReader(docFirmado);

			Document document = new Document();
			PdfWriter pdfWriter = PdfWriter.getInstance(document,
					new FileOutputStream(resultado));
			// Keeps each page image in the order it was added relative to its footer table,
			// instead of letting iText defer an image that does not fit.
			pdfWriter.setStrictImageSequence(true);

			document.open();

			int pageCount = pdfReader.getNumberOfPages();
			// Numbering starts at 1 and advances after each page, so a three-page document shows
			// 1/3, 2/3 and 3/3.
			pie.setTotalPaginas(pageCount);
			pie.setPagina(1);

			for (int i = 1; i <= pageCount; i++) {
				document.newPage();
				PdfImportedPage page = pdfWriter.getImportedPage(pdfReader, i);

				Image image = Image.getInstance(page);
				// Each page is scaled to 80% to leave room below it for the footer.
				image.scalePercent(REDUCEPERCENT);

				document.add(image);

				document.add(generarPieDeFirma(pie));
				pie.setPagina(i + 1);

			}
			
			document.close();
			
			fis = new FileInputStream(resultado);
			// The stream was opened before the delete and stays readable on POSIX systems. Where
			// an open file cannot be deleted, delete returns false and the file remains.
			resultado.delete();
			
		} catch (IOException e) {
			logger.error("Error en la apertura de los ficheros temporales", e);
		} catch (DocumentException e) {
			logger.error("Error en la escritura en el documentoPDF", e);
		}
		return fis;
    }
}
