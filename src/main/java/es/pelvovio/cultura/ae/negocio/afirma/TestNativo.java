/*
 * Command-line run that exercises the native signing service end to end. It first points the JVM
 * at a trust store, then tries a server-side signature of a local PDF. It signs the same file in
 * two phases with a given client signature and certificate, and turns the returned id into a
 * report PDF. Finally it validates the certificate and prints the result fields. Only the
 * server-side signature and the file copy are wrapped in try blocks, so an exception from the
 * two-phase signing, id parsing, report generation or validation ends main.
 */
package es.pelvovio.cultura.ae.negocio.afirma;

import afirma.RespuestaFirmaWS;

import es.pelvovio.cultura.ae.negocio.ServiceLocator;
import es.pelvovio.cultura.ae.util.DatosCertificadoDTO;
import es.pelvovio.cultura.ae.util.FIleUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestNativo {

	public static void main(String[] args) {
		   // These properties are read when the default SSL context is first created, so they must
		   // be set before any service call opens an HTTPS connection; later changes are not
		   // picked up once that context exists.
		   System.setProperty("javax.net.ssl.trustStore", "C:\\DesarrolloMaven\\workspaces\\workspace_ccul_1\\AdministracionElectronica\\trustkeystore.dat");
		    System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
			// Base64 text handed unchanged to the two-phase signing call as the client-produced
			// signature.
			String firma = "MIIG0gYJKoZIhvcNAQcCoIIGwzCCBr8CAQExCzAJBgUrDgMCGgUAMAsGCSqGSIb3DQEHAaCCBUIwggU+MIIEp6ADAgECAgQ8ka2+MA0GCSqGSIb3DQEBBQUAMDYxCzAJBgNVBAYTAkVTMQ0wCwYDVQQKEwRGTk1UMRgwFgYDVQQLEw9GTk1UIENsYXNlIDIgQ0EwHhcNMDcwNTE2MTA0NTU0WhcNMTAwNTE2MTA0NTU0WjB+MQswCQYDVQQGEwJlczENMAsGA1UEChMERk5NVDEYMBYGA1UECxMPZm5tdCBjbGFzZSAyIGNhMRIwEAYDVQQLEwk3MDMwMDI0NjUxMjAwBgNVBAMUKU5PTUJSRSBTRURF0U8gTE9QRVogSk9SR0UgLSBOSUYgNzc4MDM4MzdOMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7xblvljHUJ4K+Fs2dhsX6NVOOaSgX1eCtnUTXaDqV3Z3gyZlE5tLmKuHW2jKhTDXJPXcM8F0Q24Eiw3Sxj9lqJpLNudvnDWju+gWb+YkTgzye6UTQyO9Q1Ap400UTL6YZ9Bd467dfftw6HAFrC2HF3ZIRiopaFIbxtOESXy/NvQIDAQABo4IDDzCCAwswgY4GA1UdEQSBhjCBg4EgSk9SR0UuU0VERU5PQEpVTlRBREVBTkRBTFVDSUEuRVOkXzBdMRgwFgYJKwYBBAGsZgEEEwk3NzgwMzgzN04xFDASBgkrBgEEAaxmAQMTBUxPUEVaMRUwEwYJKwYBBAGsZgECFAZTRURF0U8xFDASBgkrBgEEAaxmAQETBUpPUkdFMAkGA1UdEwQCMAAwKwYDVR0QBCQwIoAPMjAwNzA1MTYxMDQ1NTRagQ8yMDEwMDUxNjEwNDU1NFowCwYDVR0PBAQDAgWgMBEGCWCGSAGG+EIBAQQEAwIFoDAdBgNVHQ4EFgQUmPGQCqMFNVTbE87pZikp+sGcUT4wHwYDVR0jBBgwFoAUQJp2RJd0B8SsFMsejU86RXww12EwggExBgNVHSAEggEoMIIBJDCCASAGCSsGAQQBrGYDBTCCAREwNAYIKwYBBQUHAgEWKGh0dHA6Ly93d3cuY2VydC5mbm10LmVzL2NvbnZlbmlvL2RwYy5wZGYwgdgGCCsGAQUFBwICMIHLGoHIQ2VydGlmaWNhZG8gUmVjb25vY2lkbyBleHBlZGlkbyBzZWf6biBsZWdpc2xhY2nzbiB2aWdlbnRlLlVzbyBsaW1pdGFkbyBhIGxhIENvbXVuaWRhZCBFbGVjdHLzbmljYSBwb3IgdmFsb3IgbeF4aW1vIGRlIDEwMCBlIHNhbHZvIGV4Y2VwY2lvbmVzIGVuIERQQy5Db250YWN0byBGTk1UOkMvSm9yZ2UgSnVhbiAxMDYtMjgwMDktTWFkcmlkLUVzcGHxYS4wHQYJKwYBBAGsZgEhBBAWDlBFUlNPTkEgRklTSUNBMC8GCCsGAQUFBwEDBCMwITAIBgYEAI5GAQEwFQYGBACORgECMAsTA0VVUgIBZAIBADBbBgNVHR8EVDBSMFCgTqBMpEowSDELMAkGA1UEBhMCRVMxDTALBgNVBAoTBEZOTVQxGDAWBgNVBAsTD0ZOTVQgQ2xhc2UgMiBDQTEQMA4GA1UEAxMHQ1JMMzM0OTANBgkqhkiG9w0BAQUFAAOBgQCXYC5LhlDCdJ9qDcReWy2RuMgOQoJ+lKpCqbWfNCbe2kzpRESIAy83jG+v3AEi7Sac5WIgYGblL+Vt462xW85o3XMezxJaCXEO0l5aEipLT4i1p7uMfb1pEXog4K71Gj8UmJ/P9mp2UPDyUUD+XEncRmw273fCS/EuzjqJ3PtbBzGCAVgwggFUAgEBMD4wNjELMAkGA1UEBhMCRVMxDTALBgNVBAoTBEZOTVQxGDAWBgNVBAsTD0ZOTVQgQ2xhc2UgMiBDQQIEPJGtvjAJBgUrDgMCGgUAoHIwEwYDVQQFMQwTCjEwMTYxODAxNTgwGAYJKoZIhvcNAQkDMQsGCSqGSIb3DQEHATAcBgkqhkiG9w0BCQUxDxcNMDgwNjI3MTEyOTEyWjAjBgkqhkiG9w0BCQQxFgQUFz3jKQpA2VwuT+BqeiwTsXrj9iYwDQYJKoZIhvcNAQEBBQAEgYBa78Dpuo+7m7+eNZMIvIKjms8273UTUcAMx78ZLXd+XULSPdE0A5vY+Z5VSrWTqOk9c7N6rwvWR9NuUKfMEvO+8gn09JTyiBBlGxePiX9Q0UMl/UFDTVJUuXvBgzJ0dL4igh7PBNyxTpJo6Mj4xZ6JuKWb7DzVE8w6PpVsX/B7Ug=="; 
			// The same file path is also given literally to firmaServidor, so changing this value
			// does not move the server-side signature.
			String path = "c:\\miPDF.pdf";
			
			// Base64 certificate text used twice: as the signer certificate in the two-phase
			// signing and as the input to validarCertificado.
			String certificado = "MIIFPjCCBKegAwIBAgIEPJGtvjANBgkqhkiG9w0BAQUFADA2MQswCQYDVQQGEwJFUzENMAsGA1UEChMERk5NVDEYMBYGA1UECxMPRk5NVCBDbGFzZSAyIENBMB4XDTA3MDUxNjEwNDU1NFoXDTEwMDUxNjEwNDU1NFowfjELMAkGA1UEBhMCZXMxDTALBgNVBAoTBEZOTVQxGDAWBgNVBAsTD2ZubXQgY2xhc2UgMiBjYTESMBAGA1UECxMJNzAzMDAyNDY1MTIwMAYDVQQDFClOT01CUkUgU0VERdFPIExPUEVaIEpPUkdFIC0gTklGIDc3ODAzODM3TjCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAu8W5b5Yx1CeCvhbNnYbF+jVTjmkoF9XgrZ1E12g6ld2d4MmZRObS5irh1toyoUw1yT13DPBdENuBIsN0sY/ZaiaSzbnb5w1o7voFm/mJE4M8nulE0MjvUNQKeNNFEy+mGfQXeOu3X37cOhwBawthxd2SEYqKWhSG8bThEl8vzb0CAwEAAaOCAw8wggMLMIGOBgNVHREEgYYwgYOBIEpPUkdFLlNFREVOT0BKVU5UQURFQU5EQUxVQ0lBLkVTpF8wXTEYMBYGCSsGAQQBrGYBBBMJNzc4MDM4MzdOMRQwEgYJKwYBBAGsZgEDEwVMT1BFWjEVMBMGCSsGAQQBrGYBAhQGU0VERdFPMRQwEgYJKwYBBAGsZgEBEwVKT1JHRTAJBgNVHRMEAjAAMCsGA1UdEAQkMCKADzIwMDcwNTE2MTA0NTU0WoEPMjAxMDA1MTYxMDQ1NTRaMAsGA1UdDwQEAwIFoDARBglghkgBhvhCAQEEBAMCBaAwHQYDVR0OBBYEFJjxkAqjBTVU2xPO6WYpKfrBnFE+MB8GA1UdIwQYMBaAFECadkSXdAfErBTLHo1POkV8MNdhMIIBMQYDVR0gBIIBKDCCASQwggEgBgkrBgEEAaxmAwUwggERMDQGCCsGAQUFBwIBFihodHRwOi8vd3d3LmNlcnQuZm5tdC5lcy9jb252ZW5pby9kcGMucGRmMIHYBggrBgEFBQcCAjCByxqByENlcnRpZmljYWRvIFJlY29ub2NpZG8gZXhwZWRpZG8gc2Vn+m4gbGVnaXNsYWNp824gdmlnZW50ZS5Vc28gbGltaXRhZG8gYSBsYSBDb211bmlkYWQgRWxlY3Ry825pY2EgcG9yIHZhbG9yIG3heGltbyBkZSAxMDAgZSBzYWx2byBleGNlcGNpb25lcyBlbiBEUEMuQ29udGFjdG8gRk5NVDpDL0pvcmdlIEp1YW4gMTA2LTI4MDA5LU1hZHJpZC1Fc3Bh8WEuMB0GCSsGAQQBrGYBIQQQFg5QRVJTT05BIEZJU0lDQTAvBggrBgEFBQcBAwQjMCEwCAYGBACORgEBMBUGBgQAjkYBAjALEwNFVVICAWQCAQAwWwYDVR0fBFQwUjBQoE6gTKRKMEgxCzAJBgNVBAYTAkVTMQ0wCwYDVQQKEwRGTk1UMRgwFgYDVQQLEw9GTk1UIENsYXNlIDIgQ0ExEDAOBgNVBAMTB0NSTDMzNDkwDQYJKoZIhvcNAQEFBQADgYEAl2AuS4ZQwnSfag3EXlstkbjIDkKCfpSqQqm1nzQm3tpM6UREiAMvN4xvr9wBIu0mnOViIGBm5S/lbeOtsVvOaN1zHs8SWglxDtJeWhIqS0+Itae7jH29aRF6IOCu9Ro/FJifz/ZqdlDw8lFA/lxJ3EZsNu93wkvxLs46idz7Wwc=";
			IAfirmaNativaService afn = (IAfirmaNativaService)ServiceLocator.getInstance(AfirmaNativaService.class);
			IInformeFirmaService ifs =
			      (IInformeFirmaService)ServiceLocator.getInstance(InformeFirmaService.class);
			// A server-side signature failure is only printed, so the run goes on to the two-phase
			// signing.
			try{
				 RespuestaFirmaWS respuesta= afn.firmaServidor("12345678z","C:\\miPDF.pdf");
				 System.out.println(respuesta.getIdTransaccion());
			}catch(Exception e1){
				System.out.println("Error en la firma en servidor: " + e1);
			}

			   
			String ids = afn.firmaFicheroUsarioEn2Fases(firma,certificado, path);
			// The service returns the id as text; new Double throws NumberFormatException if it is
			// not numeric, and that is not caught here.
			Double id = new Double(ids);
			// This overload also receives the signed file path, unlike the id-only call in Test.
			FileInputStream is = ifs.generarInformeFirma(path,id.doubleValue());
			
			try{
	     
	      FileOutputStream f = new FileOutputStream("C:\\firma.pdf");
	      // The report is read fully into a byte array and written in one call.
	      byte[] res = FIleUtil.obtnerContenidoFichero(is);
	      f.write(res);
	      f.close();
	      is.close();
	    } catch (FileNotFoundException e) {
	      System.out.println("Errores de inexiastencia de archivos");
	    } catch (IOException e) {
	      System.out.println("Errore en la IO de archvicos");
	    } catch (Exception e){
	      System.out.println("Error general");
	    }
			
			 // Runs after the report step whether or not the file copy succeeded, since that block
			 // catches every Exception.
			 DatosCertificadoDTO dtoCert = afn.validarCertificado(certificado);
		      System.out.println("Error: "+dtoCert.getError());
		      System.out.println("Error Code: "+dtoCert.getCodError());
		      System.out.println("Error Desc: "+dtoCert.getDescError());
		      System.out.println("Anagrama: "+dtoCert.getAnagrama());
	}

}
